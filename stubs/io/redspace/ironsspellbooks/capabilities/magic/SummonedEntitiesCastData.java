// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.*;
import java.util.*;
import net.minecraft.world.entity.*;

public class SummonedEntitiesCastData implements ICastDataSerializable {
    final List<Entity> summons = new ArrayList<>();
}
