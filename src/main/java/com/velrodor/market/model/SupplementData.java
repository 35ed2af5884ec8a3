package com.velrodor.market.model;

public class SupplementData {
    // <gen SupplementData>

    // </gen SupplementData>
}
