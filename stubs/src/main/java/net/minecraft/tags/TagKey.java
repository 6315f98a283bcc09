// Stand-in for Minecraft's TagKey (written for this project): a named set of values.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location, Set<T> values) {
}
