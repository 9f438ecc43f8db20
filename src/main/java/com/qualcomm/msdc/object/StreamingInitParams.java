package com.qualcomm.msdc.object;

import java.util.ArrayList;
import java.util.List;

/**
 * StreamingInitParams stores the Streaming initialization parameters
 */
public class StreamingInitParams {

    /**
     * serviceClassNames - List of service class names
     */
    public List<String> serviceClassNames;

    /**
     * StreamingInitParams - Parameterize StreamingInitParams constructor
     */
    public StreamingInitParams() {
        this.serviceClassNames = new ArrayList<String>();
    }
}
