package com.velrodor.market.model;

public class AuxiliaryData {
    // <gen AuxiliaryData>

    // </gen AuxiliaryData>
}
