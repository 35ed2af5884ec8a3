/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 203 news, 205 share base, 206 advisor portfolios, 207 notices.
 */
package brokersite;

final class NewsSite implements BrokerSites.Site {

    private final Data data;

    NewsSite(Data data) {
        this.data = data;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        return null;
    }
}
