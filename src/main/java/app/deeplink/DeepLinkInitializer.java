package app.deeplink;

/**
 *  DeepLink initializer
 */
public interface DeepLinkInitializer {

    /**
     *  Called once when the manager's parser map is first created
     */
    void initialize(DeepLinkManager deepLinkManager);
}
