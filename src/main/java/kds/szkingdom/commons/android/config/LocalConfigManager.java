/*
 * Points the ConfigsManager base at one bundled JSON asset and its own store name, and offers an
 * icon lookup that needs no context argument.
 */
package kds.szkingdom.commons.android.config;

import android.content.Context;

import core.svg.drawable.SvgIconDrawable;

import kds.fennovik.commons.android.config.ConfigInfo;
import kds.fennovik.commons.android.config.ConfigsManager;

/**
 * The stock detail screen's own page configuration (its bottom bars), shipped in assets; icons
 * are the raw resources the items name.
 */
public class LocalConfigManager extends ConfigsManager {

	public LocalConfigManager(Context context) {
		super(context, new ConfigInfo("kds_configs/LocalConfigs.json", "kds_local_configs", null));
	}

	public SvgIconDrawable getSVGParserRenderer(String fileName) {
		// Uses the context field inherited from ConfigsManager.
		return getSVGParserRenderer(context, fileName);
	}
}
