// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.util;

import java.util.Random;

public class Utils {
    public static final Random random = new Random();
}
