// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.api.util;

public record AnimationHolder(String path) {
}
