/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 202 quotes.
 */
package brokersite;

final class QuoteSite implements BrokerSites.Site {

    private final Data data;

    QuoteSite(Data data) {
        this.data = data;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        return null;
    }
}
