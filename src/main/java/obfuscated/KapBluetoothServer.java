/*
 * Runs a single Bluetooth RFCOMM server that listens for one accessory, hands the accepted socket
 * to a reader/writer thread, and listens again when that link drops. One shared instance holds the
 * state code and the current AcceptThread and ConnectedThread, and most transitions happen under
 * its monitor. Control runs from startServer to AcceptThread accepting, then to onConnected
 * replacing the listener with a ConnectedThread, which forwards received text to MobileApi until a
 * read fails. Outgoing text goes through write, which sends only while the state is
 * STATE_CONNECTED. A 30-second timer closes a listener that has not yet produced a socket.
 */
package obfuscated;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class KapBluetoothServer
{
    private static final String TAG = "com.fenmezo.kap.accessory.KapAccessoryBluetoothServer";

    /**
     * Service UUID used when AppState selects the insecure listener.
     */
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Service UUID used when AppState selects the secure listener.
	 */
	private static final UUID kapUuid = UUID.fromString("40ef2fa0-befc-11e3-90ef-0002a5d5c51b");
	
	
	/**
	 * GLOBAL VARIABLE
	 */
	private static Context context = null;
	
	// Local Bluetooth adapter
    private final BluetoothAdapter adapter;
    
	// Member fields
    private static final KapBluetoothServer instance = new KapBluetoothServer();
    /**
     * Non-null while a listener runs; onConnected, stopServer, the drop path in ConnectedThread
     * and the timer task clear it.
     */
    private AcceptThread acceptThread;
    /**
     * Last socket returned by accept; the timer task treats non-null as "a connection was
     * accepted" and then leaves the listener alone.
     */
    private BluetoothSocket socket;
    private ConnectedThread connectedThread;
    /**
     * Holds one of the STATE_ constants; written only through setState, but both worker threads
     * read it without taking the monitor.
     */
    private int state;
    private int connectionAttempts = 0;
    
    protected Timer socketTimer = null;
    protected TimerTask socketTimerTask = null;
    
    // Starting the timer with the expiration to be 30 seconds.
  	void startSocketTimer() {
  		PocLogger.logVerbose(TAG,"socketTimer() started...");
  		// Every call creates a new Timer with its own background thread; the task fires once,
  		// 30000 ms (30 s) later, and does not repeat.
  		socketTimer = new Timer();
  		socketTimerTask = new SocketTimerTask();
  		socketTimer.schedule(socketTimerTask, 30000);
  	}
    
  	
  	
  	/**
  	 * One-shot task that stops listening if nothing was accepted in time: under the server's
  	 * monitor it closes the listener's server socket, so the blocked accept() throws and the
  	 * AcceptThread loop exits through its IOException branch.
  	 */
  	class SocketTimerTask extends TimerTask
  	{
		@Override
		public void run()
		{
			try
			{
				PocLogger.logVerbose(TAG, "SocketTimerTask :: expired...");
				
				synchronized (KapBluetoothServer.this)
				{
					// Acts only while a listener exists and no socket has been accepted; once a
					// connection has happened the task does nothing.
					if (acceptThread != null && socket == null)
					{
						PocLogger.logVerbose(TAG, "Cancel Accept Thread...");
						acceptThread.cancel();
						acceptThread = null;
					}
				}
			}
			catch (Exception e)
			{
				// Exceptions are caught and logged here rather than escaping run, since an
				// uncaught exception in a TimerTask ends the Timer's thread.
				PocLogger.logVerbose(TAG, "CountDownTimer :: SocketTimer Exception...");
				e.printStackTrace();
			}
		}
  	}
    
    
    // Constants that indicate the current connection state
    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device
    public static final int STATE_DISCONNECTED = 4;  // connection to the remote device dropped
    
    /**
     * Fetches the default adapter once; on a device without Bluetooth it stays null, and the
     * server still starts in STATE_NONE.
     */
    public KapBluetoothServer()
    {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            // Bluetooth is not supported
        	PocLogger.logVerbose(TAG, "----- KapAccessoryBluetoothServer() >> Warning! Adapter is NULL; BT not supported -----");
        }

        state = STATE_NONE;
        
    }
    /**
     * Always returns the same eagerly built instance; each call replaces the static context with
     * ctx, so the most recent caller's context is the one kept.
     */
    public static KapBluetoothServer getInstance (Context ctx)
    {
    	context = ctx;
    	return instance;
    }
    
    /**
     * Set the current state of the connection
     * @param state  An integer defining the current connection state
     */
    private synchronized void setState(int state) {
    	
    	// Only chooses a log line; cases 0 to 4 are the STATE_ constants, and any other value is
    	// still stored after the default message.
    	switch (state)
    	{
    		case 0:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> BT SERVER NOT YET STARTED -----");
    			break;
    		}
    		
    		case 1:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> LISTENING FOR INCOMMING CONNECTION -----");
    			break;
    		}
    		case 2:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> INITIATING OUTGOING CONNECTION -----");
    			break;
    		}
    		case 3:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> CONNECTED TO REMOTE DEVICE -----");
    			break;
    		}
    		
    		case 4:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> CONNECTION TO REMOTE DEVICE DROPPED -----");
    			break;
    		}
    		
    		default:
    		{
    			PocLogger.logVerbose(TAG, "----- setState() >> KAP BT server connection state is  UNDEFINED -----");
    			break;
    		}
    	}

    	
        this.state = state;
    }
    
    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection
     * @param socket  The BluetoothSocket on which the connection is made
     * @param device  The BluetoothDevice that has been connected
     */
    public synchronized void onConnected(BluetoothSocket socket, BluetoothDevice device) 
    {
    	// Called from AcceptThread.run while that thread already holds this monitor; the
    	// synchronized method re-enters it.
    	PocLogger.logVerbose(TAG, "----- connected() -----");    	    	

        // Cancel any thread currently running a connection
        if (connectedThread != null)
        {
        	// Closing the previous link's socket means only one ConnectedThread reads at a time.
        	connectedThread.cancel();
        	connectedThread = null;
        }

        // Cancel the accept thread because we only want to connect to one device
        if (acceptThread != null)
        {
        	// This is normally the thread that called onConnected; closing its server socket stops
        	// further accepts, and the STATE_CONNECTED set below ends its while loop once this
        	// call returns.
        	acceptThread.cancel();
        	acceptThread = null;
        }

        // Start the thread to manage the connection and perform transmissions
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
		// The old state is checked before setState overwrites it: after STATE_DISCONNECTED, code 3
		// is reported only for a session started over Bluetooth; from any other state, code 1 is
		// always reported.
		if (state == STATE_DISCONNECTED)
		{
		if(PocMisc.getInstance().isInitEventFromBt())
			MobileApi.getInstance().setBluetoothState(1, MobileApi.getInstance().getCurrentSession(), 3);
		else
			PocLogger.logVerbose(TAG, "----- connected () >> not giving disconnect to CDE -----");
		}
		else
		{
			MobileApi.getInstance().setBluetoothState(1, MobileApi.getInstance().getCurrentSession(), 1);
		}

		// Set last, after the reader thread has started; write refuses to send until this line
		// runs.
		setState(STATE_CONNECTED);
    }
   
    /**
     * Sends msg as bytes in the platform default charset; null or empty input is logged and
     * dropped, and write drops it with a log when not connected.
     */
    public void writeMessage(String msg)
    {
    	if (msg != null && msg.length() > 0)
    	{
    		try
    		{
    			write(msg.getBytes());
    			PocLogger.logVerbose(TAG, "----- writeBtMsgGeneric() >> KAP bt message sent: " + msg);
    		}
    		catch(Exception e)
    		{
    			PocLogger.logVerbose(TAG, "----- writeBtMsgGeneric() >> Error! while sending message to KAP accessory ----- " + e.getMessage());
    			e.printStackTrace();
    		}
    	}
    	else
			PocLogger.logVerbose(TAG, "----- writeBtMsgGeneric() >> Warning! Message not sent; either it is NULL or of length zero -----");
    }
    
    
    /**
     * Writes acknowledge to KAP accessory
     * @param btEventType
     * @param eventStatus
     */
    public void writeAck(EventType2 btEventType, EventStatus eventStatus)
    {
    	// The ACK text comes from AccessoryMessage; a null or empty result means nothing is
    	// written.
    	String btMsg = AccessoryMessage.getInstance().buildAck(btEventType, eventStatus);
    	if (btMsg != null && btMsg.length() > 0)
    	{
    		try
    		{
    			// IOExceptions from the socket are logged inside ConnectedThread.writeBytes, so
    			// this catch only sees other failures, such as a null output stream.
    			write(btMsg.getBytes());
    			PocLogger.logVerbose(TAG, "----- writeAck() >> Ack has been sent = " + btMsg);
    		}
    		catch(Exception e)
    		{
    			PocLogger.logVerbose(TAG, "----- writeAck() >> Error! while sending ACK to KAP BT accessory-----" + e.getMessage());
    			e.printStackTrace();
    		}
    	}
    	else
			PocLogger.logVerbose(TAG, "----- writeAck() >> Warning! ACK not sent; either ACK is NULL or of length zero -----");
    }
    
    
    
    /**
     * Writes request to KAP accessory
     * @param btRequestDuringKapBtConnectionsEvents
     */
    public void writeRequest(CallEvent3 btRequestDuringKapBtConnectionsEvents)
    {
    	// Same path as writeAck, with the text built from the request event.
    	String btMsg = AccessoryMessage.getInstance().buildRequest(btRequestDuringKapBtConnectionsEvents);
    	if (btMsg != null && btMsg.length() > 0)
    	{
    		try
    		{
    			write(btMsg.getBytes());
    			PocLogger.logVerbose(TAG, "----- writeRequest() >> Request has been sent = " + btMsg);
    		}
    		catch(Exception e)
    		{
    			PocLogger.logVerbose(TAG, "----- writeRequest() >> Error! while sending KAP event to KAP accessory ----- " + e.getMessage());
    			e.printStackTrace();
    		}
    	}
    	else
			PocLogger.logVerbose(TAG, "----- writeRequest() >> Warning! KAP event not sent; either event is NULL or of length zero -----");
    }
    
    


    /**
     * Copies the ConnectedThread reference under the monitor and writes outside it, so a slow or
     * blocked socket write does not keep setState, startServer or onConnected from getting the
     * lock.
     */
    private void write(byte[] out)
    {
        // Create temporary object
        ConnectedThread r;
        // Synchronize a copy of the ConnectedThread
        synchronized (this)
        {
            // Any state other than STATE_CONNECTED, including STATE_DISCONNECTED during a restart,
            // drops the message.
            if (state != STATE_CONNECTED)
            {
            	PocLogger.logVerbose(TAG, "----- write() >> Warning! KAP BT server is not connected; Aborting -----");
            	return;
            }
            r = connectedThread;
        }
        // Perform the write unsynchronized
        r.writeBytes(out);
    }
    
    /**
     * Stop all threads
     */
    public void reset()
    {
    	// Ends with no running threads and STATE_NONE, whatever the previous state was.
    	PocLogger.logVerbose(TAG, "----- reset() -----");

        stopServer();
        acceptThread = null;

        setState(STATE_NONE);
    }
	
	
	
	
	
	 /**
     * Start the server. Specifically start AcceptThread to begin a
     * session in listening (server) mode. */
    public synchronized void startServer() {
    	// Repeated calls keep an existing AcceptThread instead of opening a second listener, but
    	// always move the state to STATE_LISTEN.
    	PocLogger.logVerbose(TAG, "----- startKapBTServer() ----- ");

        // Cancel any thread currently running a connection
        if (connectedThread != null) {
        	// Closing the current link first means the server waits for a new socket instead of
        	// keeping two.
        	connectedThread.cancel(); 
        	connectedThread = null;
        	}

        // Start the thread to listen on a BluetoothServerSocket
        if (acceptThread == null) {
        	acceptThread = new AcceptThread();
        	
        	acceptThread.start();
        } else {
        	PocLogger.logVerbose(TAG, "----- startKapBTServer() >> Accept thread is not NULL; Not starting it ----- ");
        }
        // STATE_LISTEN is what lets AcceptThread pass a newly accepted socket on to onConnected.
        setState(STATE_LISTEN);
    }
    
    /**
     * Stop all threads
     */
    public synchronized void stopServer()
    {
    	PocLogger.logVerbose(TAG, "----- stopKapBtServer() >> Stoping KAP BT server -----");
    	// The state becomes STATE_NONE before any socket is closed, so the ConnectedThread whose
    	// read then fails sees STATE_NONE and does not restart the server.
    	setState(STATE_NONE);
        
        if (connectedThread != null)
        {
        	connectedThread.cancel();
        	connectedThread = null;
        }
        
        if (acceptThread != null) {
        	acceptThread.cancel();
        	acceptThread = null;
        }
        
        // The Bluetooth-started flag is cleared and code 0 is reported only when the session began
        // over Bluetooth; stopping an idle server sends nothing to MobileApi.
        if(PocMisc.getInstance().isInitEventFromBt())
        {
        	PocLogger.logVerbose(TAG, "----- releaseBtRfcommConnection()-------- event is from  BT:") ;
        	PocMisc.getInstance().setInitEventFromBt(false);
        	MobileApi.getInstance().setBluetoothState(1, MobileApi.getInstance().getCurrentSession(), 0);
        }
        	else
        	PocLogger.logVerbose(TAG, "----- releaseBtRfcommConnection()-------- event is not from  BT:") ;
        
    
    }
     
     
     /**
      * This thread runs while listening for incoming connections. It behaves
      * like a server-side client. It runs until a connection is accepted
      * (or until cancelled).
      */
     private class AcceptThread extends Thread
     {
         // The local server socket
         private final BluetoothServerSocket serverSocket;
 
         public AcceptThread()
         {
             BluetoothServerSocket tmp = null;
 
             
             // Create a new listening server socket
             try
             {
                 PocLogger.logVerbose(TAG, "----- AcceptThread:AcceptThread() >> Using insecure BT connection -----");
                 // The AppState setting picks a secure listener on kapUuid or an insecure one on
                 // sppUuid, each under its own service record name.
                 if(AppState.isSecureRfcomm())
					 tmp = adapter.listenUsingRfcommWithServiceRecord("NorthwindPoCCstdTool", kapUuid);
				 else
                 tmp = adapter.listenUsingInsecureRfcommWithServiceRecord("NorthwindPoCApplication", sppUuid);
             }
             catch (IOException e)
             {
                 
					 PocLogger.logVerbose(TAG, "----- AcceptThread:AcceptThread() >> Error! listen for secure RFCOMM Bluetooth socket  failed--- " + e.getMessage());
                // On failure serverSocket stays null, and run later hits a NullPointerException at
                // accept and leaves its loop; startServer sets STATE_LISTEN after this constructor
                // returns, so this STATE_NONE does not last.
                setState(STATE_NONE);

             }
             if (tmp == null)
            	 {
            	 PocLogger.logVerbose(TAG, "----- AcceptThread:AcceptThread() >> Warning! KAP BT ServerSocket is null -----");
            	 }
             serverSocket = tmp;
         }
 
         public void run()
         {
             setName("AcceptThread");
 
             // Listen to the server socket if we're not connected
             while (state != STATE_CONNECTED)
             {
                 try
                 {
					 // This is a blocking call and will only return on a
					 // successful connection or an exception
					 
					 //when restart pending then we do not start timer
					 if(!AppState.getSettingsStore().isRestartPending()){
					 // Each pass arms a new 30 s timer; when a restart is pending, that one pass
					 // skips the timer and clears the flag, so the next pass arms it again.
					 startSocketTimer();
					 }else{
					 AppState.getSettingsStore().setRestartPending(false);
					 }
                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Establishing BT connection -----");
                     // Blocks until a device connects or the server socket is closed by cancel
                     // (from the timer, onConnected, stopServer or the drop path); a close makes
                     // accept throw IOException, which ends this thread.
                     socket = serverSocket.accept();

					 
                 }
                 catch (IOException e)
                 {
                     PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Error! accept() failed ----" + e.getMessage());
                     e.printStackTrace();
                     // Any failure ends this listener for good; listening resumes only when
                     // startServer runs again.
                     break;
                 }
                 catch (NullPointerException nullexcep)
                 {
                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Error! server socket is null ----" + nullexcep.getMessage());
                     nullexcep.printStackTrace();
                     break;
                 }
                 catch (Exception excep)
                 {
                     PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Error! ----" + excep.getMessage());
                     excep.printStackTrace();
                     break;
                 }

                 // If a connection was accepted
                 if (socket != null)
                 {
                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> BT Connection established -----");
                     synchronized (KapBluetoothServer.this)
                     {
                         switch (state)
                         {
                         	// STATE_NONE means the server was stopped and STATE_CONNECTED means a
                         	// link already exists, so the extra socket is closed instead of kept.
                         	case STATE_NONE:
                             case STATE_CONNECTED:
                             {
                                 // Either not ready or already connected; Terminate new socket
                                 try
                                 {
                                     socket.close();
                                     PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> New unwanted socket closed -----");
                                 }
                                 catch (IOException e)
                                 {
                                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Could not close unwanted socket" + e.getMessage()); 
                                 }
                                 break;
                             }
                             
                             
                         	case STATE_CONNECTING:
							case STATE_LISTEN:
                         	case STATE_DISCONNECTED:
                             {
                                 // Do work to manage the connection
                            	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Starting connected thread -----");
                                 try
                                 {
                                     // onConnected sets STATE_CONNECTED, so the while condition
                                     // ends the loop after this switch; if it throws before that,
                                     // the exception is logged and the loop calls accept again.
                                     onConnected(socket, socket.getRemoteDevice());
                                 }
                                 catch (Exception exe)
                                 {
                                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Error! while starting connected thread -----" + exe.getMessage());
	                    			 exe.printStackTrace();
                                 }
                                 break;
                             }
                         }
                     }
                 }
                 else
                 {
                	 PocLogger.logVerbose(TAG, "----- AcceptThread:run() >> Warning! Not starting Connected thread; KAP BT Socket is null------");                     
                 }
                 
             }
         }
 
         /**
          * Closing the server socket is how another thread unblocks accept; a null socket from a
          * failed listen is skipped.
          */
         public void cancel()
         {
             try
             {
            	 if(serverSocket != null)
            		 serverSocket.close();
            	 
            	 PocLogger.logVerbose(TAG, "----- AcceptThread:cancel() >> Currently connected KAP BT server socket closed -----");
             }
             catch (IOException e)
             {
                 PocLogger.logVerbose(TAG, "----- AcceptThread:cancel() >> Error! while closing of KAP BT server socket ----" + e.getMessage());
             }
         }
     }
     


     
    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inputStream;
        private final OutputStream outputStream;

        public ConnectedThread(BluetoothSocket socket) {
        	PocLogger.logVerbose(TAG, "----- ConnectedThread:ConnectedThread() -----");            

            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the BluetoothSocket input and output streams
            try {
                // If either stream cannot be obtained the field stays null; the first read then
                // throws and run treats it as a dropped link, and a write's NullPointerException
                // reaches the caller's catch.
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
            	PocLogger.logVerbose(TAG, "----- ConnectedThread:ConnectedThread() >> Error! while creating input/output stream associated with BT socket----" + e.getMessage());
            }

            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        public void run() {
        	PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> Begin mConnectedThread -----");
            Thread.currentThread().setName("ConnectedThread");

            // Keep listening to the InputStream while connected
            while (true) {
                int bytesCount;
                String str;
                try {
                    // Read from the InputStream
                    byte[] rawBuffer = new byte[100];
					// One read returns at most 100 bytes, so longer text arrives over several
					// passes and each chunk is handled on its own; a result of -1 at end of stream
					// makes the String constructor throw, which is handled like a read error.
					bytesCount = inputStream.read(rawBuffer);
					str = new String(rawBuffer, 0, bytesCount);
				}
                catch (Exception e)
                {
                	PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> Error! while reading buffer -----" + e.getMessage());

                    // Start the service over to restart listening mode 
                    if ((state != STATE_NONE) && (state != STATE_LISTEN))
                    {
                    	// Only STATE_CONNECTING, STATE_CONNECTED or STATE_DISCONNECTED triggers a
                    	// restart; STATE_NONE from stopServer or STATE_LISTEN from startServer
                    	// means the socket was closed on purpose, and the thread just exits.
                    	PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> Restarting KAP BT server as is Connection Dropped--------");  
						setState(STATE_DISCONNECTED);
						// Code 2 is reported only for sessions started over Bluetooth.
						if(PocMisc.getInstance().isInitEventFromBt())
							MobileApi.getInstance().setBluetoothState(1, MobileApi.getInstance().getCurrentSession(), 2);
						else
							PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> other than BT is inited--------");  
						
                        //Adding this code for cleaning earlier threads and starting fresh service
                    	
                    	if(acceptThread !=null)
                        {
                        	PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> mAcceptThread is null, closing mAcceptThread");
                        	acceptThread.cancel();
                        	acceptThread = null;
                        }
                        
                        //Cancel any thread currently running a connection
						if (connectedThread != null)
						{
							PocLogger.logVerbose(TAG, "----- ConnectedThread:run() >> mConnectedThread is null, closing the mConnectedThread ");
							// connectedThread is normally this thread, so this closes its own
							// socket before listening starts again.
							connectedThread.cancel();
							connectedThread = null;
						}

                        // Opens a fresh AcceptThread and moves to STATE_LISTEN; the break below
                        // then ends this thread.
                        startServer();
                        
                    }
                    break;
                }
				// A chunk longer than 30 bytes whose last "ET" is not at index 0 is split there
				// into two pieces. For example, 40 single-byte characters with the last "ET" at
				// index 32 give parts[0] = characters 0 to 31 and parts[1] = characters 32 to 39,
				// and both calls pass the full count 40.
				if(bytesCount>30 && str.lastIndexOf("ET")>0){
					PocLogger.logVerbose(TAG, "bytesCount more than 30 ? " + bytesCount);
					// On this branch the flag is set only if not already set; the else branch
					// below sets it on every chunk containing "AT=3", and both clear the USB flag.
					if(str.contains("AT=3") && !PocMisc.getInstance().isInitEventFromBt())
					{
						PocMisc.getInstance().setInitEventFromBt(true);
						PocMisc.getInstance().setIntentFromUsb(false);
					}
					try {
						
						int endOfInitstring = str.lastIndexOf("ET");
						String[] parts = new String[2];
						parts[0] = str.substring(0, endOfInitstring);
						parts[1] = str.substring(endOfInitstring);

						PocLogger.logVerbose(TAG,"---parts[0]"+parts[0]);
						PocLogger.logVerbose(TAG,"---parts[1]"+parts[1]);

						// The piece before "ET" is delivered first, so MobileApi receives the two
						// pieces in their original order.
						MobileApi.getInstance().receiveData(3, parts[0], bytesCount, MobileApi.MobileApiBearer.BT);
						MobileApi.getInstance().receiveData(3, parts[1], bytesCount, MobileApi.MobileApiBearer.BT);

					}catch(Exception e){
						// The split index comes from this same string, so the substrings stay in
						// range; any other exception is logged and this chunk is not delivered.
						PocLogger.logVerbose(TAG, "Exception while spliting str" + str + "exception :- " + e.getMessage());
					}
				}else{
				PocLogger.logVerbose(TAG,"----onReceiveKapEvent()---"+str);
				if(str.contains("AT=3"))
				{
					PocLogger.logVerbose(TAG,"----onReceiveKapEvent()--- setting BT connected");
					PocMisc.getInstance().setInitEventFromBt(true);
					//Added here to reset the usb flag from bt
					PocMisc.getInstance().setIntentFromUsb(false);
				}
					// Short chunks, or chunks whose only "ET" is at index 0 or missing, are
					// forwarded whole with their byte count.
					MobileApi.getInstance().receiveData(3, str, bytesCount, MobileApi.MobileApiBearer.BT);
				}
            }
        }

        /**
         * Runs on the caller's thread, not this one; a flush follows every write, and IOExceptions
         * are logged here and never reach the caller.
         */
        public void writeBytes(byte[] buffer) {
            try {
                outputStream.write(buffer);

                outputStream.flush();
            } catch (IOException e) {
            	PocLogger.logVerbose(TAG, "----- ConnectedThread:write() >> Error! during write/flush -----" + e.getMessage());
            }
        }

        /**
         * Closing the socket makes the blocked read in run throw, which is how another thread
         * stops this one; run then restarts the server unless the state is STATE_NONE or
         * STATE_LISTEN.
         */
        public void cancel() {
            try {
                socket.close();
            } catch (IOException e) {
            	PocLogger.logDebug(TAG, "----- ConnectedThread:cancel() >> Error! while closing BT socket ----" + e.getMessage());
            }
        }
    }
    
    
}
