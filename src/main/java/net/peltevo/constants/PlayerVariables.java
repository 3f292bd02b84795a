/*
 * Declares an int kill count read and written through this getter and setter.
 */
package net.peltevo.constants;

public interface PlayerVariables {
    int IgetKills();
    void IsetKills(int kills);
}
