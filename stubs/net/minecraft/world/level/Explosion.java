// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public record Explosion(Entity getDirectSourceEntity, float radius, List<BlockPos> getToBlow) {
}
