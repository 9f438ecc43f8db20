/*
 * Lazily supplies one instance of each carrier-specific helper and the controller event
 * dispatcher. Each getter creates the default implementation the first time it finds its field
 * null, then returns that same object on later calls. The fields are public, so code may assign
 * another implementation before the first get and the getter returns it unchanged; assigning null
 * makes the next get build a fresh default.
 */
package com.qualcomm.msdc;

import com.qualcomm.msdc.comm.IMSDCCarrierSpecificMessageHandler;
import com.qualcomm.msdc.comm.IMSDCCarrierSpecificRequestQueueHelper;
import com.qualcomm.msdc.comm.IMSDCCarrierSpecificRootConnectionHelper;
import com.qualcomm.msdc.comm.ROWMSDCMessageHandler;
import com.qualcomm.msdc.comm.ROWMSDCRequestQueueHelper;
import com.qualcomm.msdc.comm.ROWRootConnectionHelper;
import com.qualcomm.msdc.controller.MSDCControllerEventDispatcher;

public class CarrierSpecificMSDCClassHolder {
	public static IMSDCCarrierSpecificMessageHandler _messageHandler = null;
	public static IMSDCCarrierSpecificAppManagerHelper _AppManagerHelper = null;
	public static IMSDCCarrierSpecificRequestQueueHelper _requestQueueHelper = null;
	public static IMSDCCarrierSpecificRootConnectionHelper _rootConnectionHelper = null;
	public static MSDCControllerEventDispatcher _controllerEventDispatcher=null;
	
	/**
	 * Returns a new ROWAppManagerHelper only when nothing was stored yet, and otherwise the stored
	 * helper.
	 */
	public static IMSDCCarrierSpecificAppManagerHelper getAppManagerHelper(){
		
		if(_AppManagerHelper==null){
			
			_AppManagerHelper=new ROWAppManagerHelper();
		}
		return _AppManagerHelper;
		
	}
	
	public static MSDCControllerEventDispatcher getControllerEventDispatcher(){
		
		if(_controllerEventDispatcher==null){
			
			_controllerEventDispatcher=new MSDCControllerEventDispatcher();
		}
		return _controllerEventDispatcher;
		
	}
	
	public static IMSDCCarrierSpecificMessageHandler getMessageHandler() {

		if (_messageHandler == null) {
			_messageHandler = new ROWMSDCMessageHandler();
		}

		return _messageHandler;
	}

	public static IMSDCCarrierSpecificRequestQueueHelper getRequestQueueHelper() {
		if (_requestQueueHelper == null) {
			_requestQueueHelper = new ROWMSDCRequestQueueHelper();
		}
		return _requestQueueHelper;
	}

	public static IMSDCCarrierSpecificRootConnectionHelper getRootConnectionHelper() {
		if (_rootConnectionHelper == null) {
			_rootConnectionHelper = new ROWRootConnectionHelper();
		}
		return _rootConnectionHelper;
	}
	
	

}
