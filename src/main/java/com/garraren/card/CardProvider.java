/*
 * Maps a card number to a Card; CardManager finds its implementations by class name and
 * reflection.
 */
package com.garraren.card;

/** 按卡片编号给出卡片 */
public interface CardProvider {
	Card card(int cardNum);
}
