package com.velrodor.market.model;

/** Supplementary reply data that the bundle accepts but does not keep. */
public class SupplementData {
}
