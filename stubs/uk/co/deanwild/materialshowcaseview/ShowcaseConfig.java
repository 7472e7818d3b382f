package uk.co.deanwild.materialshowcaseview;

/**
 * Replacement for the showcase library's config: settings copied onto each showcase.
 */
public class ShowcaseConfig {
    /** Delay before a showcase appears, in ms. */
    public long delay;
}
