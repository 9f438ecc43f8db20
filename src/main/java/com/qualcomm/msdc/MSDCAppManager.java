/*
 * The private constructor blocks construction; getInstance logs, then returns what
 * MSDCAppManagerImpl provides.
 */
package com.qualcomm.msdc;

import com.qualcomm.msdc.logger.MSDCLog;

public class MSDCAppManager extends MSDCAppManagerImpl {

	private MSDCAppManager() {

	}

	public static IMSDCAppManager getInstance() {
		MSDCLog.i("MSDCAppManager  getInstance ");
		return MSDCAppManagerImpl.getAppManagerImpInstance();
	}

}
