// Stand-in for Iron's Spells 'n Spellbooks.
package io.redspace.ironsspellbooks.capabilities.magic;

public enum RecastResult {
    USED_ALL_RECASTS, TIMEOUT
}
