/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 204 auth and system.
 */
package brokersite;

final class AuthSite implements BrokerSites.Site {

    private final Data data;

    AuthSite(Data data) {
        this.data = data;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        return null;
    }
}
