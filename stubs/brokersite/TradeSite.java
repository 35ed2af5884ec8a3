/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 201 trade and funds.
 */
package brokersite;

final class TradeSite implements BrokerSites.Site {

    private final Data data;

    TradeSite(Data data) {
        this.data = data;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        return null;
    }
}
