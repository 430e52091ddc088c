package com.github.sydatix.ironsspellsandunstablespellbooks.spells;

class WolfConfig {
    /*
        lvl 1: 4 wolfs
        lvl 2: 6 wolfs
        lvl 3: 8 wolfs <-- movement speed
        lvl 4: 10 wolfs <-- damage boost
        lvl 5: 15 wolfs <-- movement speed II
        lvl 6: 20 wolfs <-- damage boost II
        lvl 7: 25 wolfs <-- fire resistance
        lvl 8: 30 wolfs <-- armor
    */
    public int lifeTime;
    public int wolfCount;
    public int movementSpeedLvl;
    public int damageBoostLvl;
    public boolean hasFireResistance;
    public boolean hasArmor;

    WolfConfig(int spellLevel) {
        this.lifeTime = 60 * 20;
        this.wolfCount = spellLevel < 5 ? 4 + (spellLevel - 1) * 2 : 15 + (spellLevel - 5) * 5;
        this.movementSpeedLvl = spellLevel < 3 ? -1 : (spellLevel >= 3 && spellLevel < 5) ? 0 : 1;
        this.damageBoostLvl = spellLevel < 4 ? -1 : (spellLevel >= 4 && spellLevel < 6) ? 0 : 1;
        this.hasFireResistance = spellLevel >= 7;
        this.hasArmor = spellLevel == 8;
    }
}
