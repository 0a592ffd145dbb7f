package de.com.lanmelor.provider;

/**
 * This Class Provide the Rich Client Plugin.
 *
 */
public class RichClientProvider extends AbstractPluginProvider {

    /**
     * Finds "de.com/enre-richclient.nbm" and suffixes this plugin's unique name.
     */
    private static final String UNIQUE_NAME = "enre-richclient";
    
    @Override
    protected String getUniqueProviderName(){
        return UNIQUE_NAME;
    }
}
