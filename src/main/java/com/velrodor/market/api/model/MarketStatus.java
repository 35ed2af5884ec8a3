package com.velrodor.market.api.model;

/**
 * Trading status of a market at the server time of the reply.
 */
public class MarketStatus {
}
