/*
 * Declares an int assimilation progress value read and written through this accessor pair.
 */
package net.peltevo.constants;

public interface PossibleMutated {
    int IgetAssimilationProgress();
    void IsetAssimilationProgress(int assimilationProgress);
}
