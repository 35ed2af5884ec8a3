/*
 * Declares no members; VChatEngineApi implements it.
 */
package com.selmelin.vchatengine;

public interface VChatEngineContract {
}
