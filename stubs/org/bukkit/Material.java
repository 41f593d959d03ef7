// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only these six materials exist here.
     */
    AIR, SADDLE, LEATHER, IRON_INGOT, DIAMOND, STICK;

    public static Material matchMaterial(String name) {
        for (Material material : values()) if (material.name().equalsIgnoreCase(name)) return material;
        return null;
    }
}
