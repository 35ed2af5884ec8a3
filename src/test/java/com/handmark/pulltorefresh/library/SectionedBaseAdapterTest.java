package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionedBaseAdapterTest {

	/** Two sections of 2 and 3 items. */
	static class Adapter extends SectionedBaseAdapter {
		public Object getItem(int section, int position) {
			return section + "/" + position;
		}

		public long getItemId(int section, int position) {
			return 0;
		}

		public int getSectionCount() {
			return 2;
		}

		public int getCountForSection(int section) {
			return section == 0 ? 2 : 3;
		}

		public View getItemView(int section, int position, View convertView, ViewGroup parent) {
			return null;
		}

		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle extra) {
			return null;
		}
	}

	@Test
	public void eachSectionIsAHeaderRowThenItsItems() {
		Adapter a = new Adapter();
		assertEquals(7, a.getCount());
		assertTrue(a.isSectionHeader(3));
		assertNull(a.getItem(3));
		assertEquals("1/0", a.getItem(4));
		assertEquals(1, a.getSectionForPosition(6));
		assertEquals(2, a.getPositionInSectionForPosition(6));
		assertEquals(a.getItemViewTypeCount(), a.getItemViewType(0));
	}
}
