package de.com.lanmelor.provider;

/**
 * This class provide the Core Plugin.
 *
 */
public class CoreProvider extends AbstractPluginProvider {

    /**
     * Finds "de.com/enre-core.nbm" and suffixes this plugin's unique name.
     */
    private static final String UNIQUE_NAME = "enre-core";

    @Override
    protected String getUniqueProviderName() {
        return UNIQUE_NAME;
    }
}
