/*
 * Holds the servant name, function name, an optional fixed address and an optional network for one
 * remote call. Subclasses write arguments in fillRequest(WupPacket) and read the result in
 * parseResponse. Both execute methods hand the request to a TafNetwork, which is either the one
 * given to fillRequest(TafNetwork) or the shared instance for the stored context.
 */
package com.velrodor.taf.network;

import android.content.Context;

import com.velrodor.taf.wup.WupPacket;

/**
 * One call of a remote function: subclasses put their arguments into the request packet and read
 * their result from the reply. The servant is a name from velrodor_taf_config.xml, resolved to an
 * address when the call is sent, unless setAddress gave one.
 */
public abstract class Request<T> {
    private final Context context;
    private final String servantName;
    private final String funcName;
    /**
     * Stays null unless setAddress is called.
     */
    private String address;
    /**
     * Stays null unless fillRequest(TafNetwork) is called, and then the shared network is used.
     */
    private TafNetwork network;

    public Request(Context context, String servantName, String funcName) {
        this.context = context;
        this.servantName = servantName;
        this.funcName = funcName;
    }

    public abstract void fillRequest(WupPacket packet);

    public abstract T parseResponse(WupPacket packet);

    /**
     * Sends this request through the given network instead of the shared one.
     */
    public void fillRequest(TafNetwork network) {
        // Despite its name, this overload only chooses the network; the packet is filled by the
        // abstract overload.
        this.network = network;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * A fixed address ("host:port" or a URL) used instead of the configured one.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    private TafNetwork network() {
        // Looked up again on every call when no network was set.
        return network != null ? network : TafNetwork.getInstance(context);
    }

    /**
     * Blocks until the reply arrives or the call fails; never throws.
     */
    public Response<T> execute() {
        return network().execute(this);
    }

    public void execute(Callback<T> callback) {
        // Returns at once; the result arrives through callback.onComplete.
        network().enqueue(this, callback);
    }
}
