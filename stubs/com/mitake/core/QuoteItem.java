// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core;

public class QuoteItem {
    public String id;
    public String subtype;
}
