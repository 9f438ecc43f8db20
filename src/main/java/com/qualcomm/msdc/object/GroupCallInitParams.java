package com.qualcomm.msdc.object;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupCallInitParams stores the GroupCall initalization parametrs
 */
public class GroupCallInitParams {

    /**
     * serviceClassNames - list of serviceClassNames stored
     */
    public List<String>  serviceClassNames;

    /**
     * GroupCallInitParams - Parameterize GroupCallInitParams constructor
     */
    public GroupCallInitParams()
    {
        // The list starts empty, not null, so callers can append class names without a null check.
        this.serviceClassNames = new ArrayList<String>();
    }
}
