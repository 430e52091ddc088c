// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.util.AnimationHolder;

public class SpellAnimations {
    public static final AnimationHolder CHARGE_ANIMATION = new AnimationHolder("charge");
    public static final AnimationHolder FINISH_ANIMATION = new AnimationHolder("finish");
}
