package com.velrodor.market.model;

/** Extra reply data that the bundle accepts but does not keep. */
public class AuxiliaryData {
}
