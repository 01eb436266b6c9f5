/*
 * Runs a framed send and receive protocol over BLE GATT characteristics. Outgoing data goes out as
 * a length header on the rx length characteristic, then data writes of up to 20 bytes, then a
 * two-byte little-endian CRC, and the peer answers on an ack/nak characteristic. Incoming traffic
 * arrives through onLengthReceived, onDataReceived and onCrcReceived, which rebuild recvData and
 * write back an ack code. sendNextLine is a state machine driven by the static transferState: each
 * call does one step, and the next step runs only on a later continueSend or acknowledgement.
 * Payloads over chunkSize bytes are split into numbered chunks, each with its own 12-byte header,
 * data and CRC.
 */
package com.solsalor.csg.mobileid;

import java.util.Arrays;

public class BleDataTransfer
{
	private static final String logTag = "k";
	
	BluetoothLeService bleService;
    
    static int maxBufferSize = 2048;
    static int chunkSize = 512;
    /**
     * Static, so shared by every instance: 0 sends the length header, 1 sends the 20-byte
     * chunked-mode header, 2 sends the next chunk header, and 3 means a chunk header went out and
     * its data is still due.
     */
    static int transferState;
    static int retryCount;
    /**
     * Holds the 1-based index of the next chunk to send, while packetCount holds the total; once
     * packetNumber exceeds packetCount, the state 2 step returns without sending.
     */
    static int packetNumber = 1;
    static int packetCount = 1;

    private TransferData sendData = new TransferData(this);
    private TransferData recvData = new TransferData(this);

    /**
     * Holds a full copy of a payload larger than chunkSize, which the chunk headers slice in
     * chunkSize steps.
     */
    byte[] largeBuffer;

    public BleDataTransfer(BluetoothLeService bleCore)
    {
    	bleService = bleCore;
    	// Turns on indications or notifications for the peer's tx characteristics; all outgoing
    	// writes go to the rx characteristics instead.
    	bleService.setCharacteristicIndication(GattAttributes.txLengthCharacteristic, true);     
    	bleService.setCharacteristicIndication(GattAttributes.rxAckNakCharacteristic, true);     
    	bleService.setCharacteristicNotification(GattAttributes.txDataCharacteristic, true);   
    	bleService.setCharacteristicIndication(GattAttributes.txCrcCharacteristic, true);
    }

    public void reset()
    {
    }

    public void release()
    {
    }

    // Sends data whose length header is given by the caller
    public void startTransfer(byte[] items, byte[] lengthBytes)
    {
    	sendData.length = 0;
    	sendData.header = lengthBytes;
    	sendData.offset = 0;
        transferState = 0;
        String msg = "StartTransfer - DataToTransfer [" + HexUtil.toHex(items) + "]";
        msg = "StartTransfer - m_SendData.m_Length " + sendData.length;
        msg = "StartTransfer - m_SendData.m_LengthBytes set to [" + HexUtil.toHex(sendData.header) + "]";
        // The payload length comes from the caller's header, not items.length, so items must hold
        // at least dataLen bytes, and the CRC covers only those bytes. sendData.length stays 0, so
        // the state 0 step reads the length back from this same header.
        int dataLen = bytesToLength(lengthBytes[0],lengthBytes[1]);
        msg="StartTransfer - dataLen " + dataLen + 
        		" DataToTransfer.length "+items.length;
        sendData.crc = HexUtil.calculateCrc(items, dataLen);
        sendData.active = false;
        System.arraycopy(items, 0, sendData.buffer, 0, dataLen);
        sendNextLine();
    }

    // Ack codes: 0x01 = ok, 0x02 = CRC mismatch, 0x03 = length mismatch
    public void onCrcReceived(byte[] data, int length)
    {
    	String msg="CRC Received DataLength " + length + "Data [" + HexUtil.toHexDump(data) + "]";
        byte[] ack=new byte[1];
        msg = "m_RecvData.m_Length " + recvData.length + " m_RecvData.m_offset " + recvData.offset;
        // Only a payload whose byte count matches the announced length is CRC-checked; any other
        // count replies 0x03 without reading the CRC bytes.
        if (recvData.offset == recvData.length)
        {
            //check CRC.
            int calculatedCrc = HexUtil.calculateCrc(recvData.buffer, recvData.offset);
            msg = "CalculatedCrc " + calculatedCrc;
            // With fewer than two CRC bytes, ack[0] keeps its default 0, which matches none of the
            // three codes.
            if (length >= 2)
            {
                // The CRC arrives little-endian, so data {0x34, 0x12} gives 0x1234.
                recvData.crc = (data[1] & 0xff);
                recvData.crc <<= 8;
                recvData.crc += (data[0] & 0xff);
                msg = "m_RecvData.m_CRC " + recvData.crc;
                if ((recvData.crc&0xffff )== calculatedCrc) //success
                {
                    msg = "Package CRC Successful for data [" + HexUtil.toHex(recvData.buffer, 0, recvData.offset) + "]";
                    ack[0] = 0x01;
                }
                else
                {
                    ack[0] = 0x02;
                }
            }
        }
        else
        {
            msg = "CRC fail - m_RecvData.m_Length " + recvData.length + " m_RecvData.m_offset " + recvData.offset;
            ack[0] =  0x03;
        }
        msg = "sending ack char [" + HexUtil.toHexDump(ack) + "]";
        bleService.writeCharacteristic(GattAttributes.txAckNakCharacteristic, ack);
        if (ack[0] == 0x01)
        {
        	byte packetType=recvData.header[3];
            msg = "sent ack for packet type "+recvData.header[3];
        }
    }

    public void onDataReceived(byte[] buffer, int length)
    {
        int i;
    	String msg="Data Received [" + HexUtil.toHexDump( buffer) + "]";
        // Appends at recvData.offset. Bytes beyond length, beyond the given array, or beyond the
        // receive buffer's capacity are dropped.
        for (i = 0; i < length && i < buffer.length && recvData.offset < recvData.buffer.length; i++)
        {
            recvData.buffer[recvData.offset++] = buffer[i];
        }
    }

    public void onLengthReceived(byte[] buffer, int length)
    {
    	String msg="Length Received [" + HexUtil.toHexDump( buffer) + "]";
        if (length >= 2)
        {
        	// A new length header restarts reassembly at offset 0 for the next payload.
        	recvData.offset = 0;
        	recvData.length = bytesToLength(buffer[0],buffer[1]);
        	msg = "m_RecvData.m_Length set to " + recvData.length;
        	recvData.active = true;
        }
    
        if (length >= 4) 
        {
        	recvData.packetType = buffer[3];
            for (int i = 0; i < 4; i++)
            	recvData.header[i] = buffer[i];
        }
        // A 20-byte header also carries 16 bytes at positions 4 to 19, which are stored in nonce.
        if (length >= 20)
        {
            for (int i = 0; i < 16; i++)
            	recvData.nonce[i] = buffer[i + 4];
        }
    }

    public byte getRecvPacketType(){ return(recvData.packetType);}

    public void continueSend()
    {
        sendNextLine();
    }
    
    public void sendNextLine() 
    {
    	String msg="SendNextLine - m_SendData.m_Active " + sendData.active +
    			" lengthTypeFlag " + transferState + " m_SendData.m_Length " + sendData.length + " m_SendData.m_offset " + sendData.offset;
        // Active means a header has been written and its data is still due; this branch sends all
        // of the data and the CRC in one call.
        if (sendData.active)
        {
        	
            if (sendData.length == 0)
            {
                transferState = 0;
                bleService.useMaxPacket = true;
            }
            else //Still data outstanding
            {
            	bleService.useMaxPacket = false;
            	byte[] buffer;
                // For example, 76 bytes go out as writes of 20, 20, 20 and 16 bytes.
                while ((sendData.length - sendData.offset) > 0)
                {
                    int value;
                    if ((sendData.length - sendData.offset) > 20)
                    {
                        value = 20;
                    }
                    else
                    {
                        value = sendData.length - sendData.offset;
                    }
                    buffer = new byte[value];
                    for (int i = 0; i < value; ++i)
                    {
                        buffer[i] = sendData.buffer[sendData.offset];
                        sendData.offset++;
                    }
                    msg="SendNextLine - active, sending " + value + " bytes";
                    bleService.writeCharacteristicNoResponse(GattAttributes.rxDataCharacteristic, buffer);
                    try {
						// Pauses 5 ms between writes without response; an interrupt is only
						// printed and the loop goes on.
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
                } //while

                bleService.useMaxPacket = true;
                try {
					Thread.sleep(10);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
                // send the CRC of the data just written
            	byte[] crcBytes = new byte[2];
            	crcBytes[0] = (byte)sendData.crc;
            	crcBytes[1] = (byte)(sendData.crc >>>8);
            	bleService.writeCharacteristic(GattAttributes.rxCrcCharacteristic, crcBytes);
                
                // After a chunk, the state returns to 2 so the ack can trigger the next chunk
                // header; a single-frame send goes back to state 0.
                if (transferState == 3)
                {
                    transferState = 2;
                }
                else
                {
                    transferState = 0;
                }
               msg = "SendNextLine - lengthTypeFlag " + transferState;
            }
            
         }
       
        else if (transferState==0)
        {
            byte[] header;
            // Length 0 means the caller supplied the header, and its first two bytes become the
            // length to send.
            if (sendData.length == 0)
            {
            	header = sendData.header;
            	sendData.length = bytesToLength(header[0],header[1]);
            	msg ="SendNextLine - reset m_SendData.m_Length to "+sendData.length;
            }
            else // build a 4-byte header from the pending length
            {
            	header = new byte[] { (byte)sendData.length, (byte)(sendData.length >> 8), 0x01, 0x04 };
            }
            msg = "SendNextLine - Length set to [" + HexUtil.toHex(header) + "]";
            // Active is set before the write, so the next sendNextLine sends the data rather than
            // another header.
            sendData.active = true;
            bleService.writeCharacteristic(GattAttributes.rxLengthCharacteristic, header);
        }
        else if (transferState ==1) 
        {
            // Chunked mode opens with a zero-filled 20-byte header marked 0x02 and 0x08. Active
            // stays false, so the next call goes straight to the first chunk header.
            byte[] buffer = new byte[20];
            Arrays.fill(buffer, (byte)0x00);
            buffer[2] = 0x02;
            buffer[3] = 0x08;
            transferState = 2;
            bleService.writeCharacteristic(GattAttributes.rxLengthCharacteristic, buffer);
        }
       	else if (transferState == 2)
        {
       		msg = "SendNextLine - packetNum" + packetNumber + " packetCount " + packetCount;
            //now set up the length buffer and send it.
       		byte[] buffer = new byte[12];
            int lineSize;
            
            // For example, 1100 bytes with chunkSize 512 give packetCount 3. Chunks 1 and 2 take
            // 512 bytes each, and chunk 3 takes 1100 - 2*512 = 76 bytes from offset 1024.
            if (packetNumber < packetCount)
                lineSize = chunkSize;
            else if (packetNumber == packetCount)
                lineSize = largeBuffer.length - ((packetNumber - 1) * chunkSize); //final line
            else
                return;
         
            int dataOffset = (packetNumber - 1) * chunkSize;
            msg="SendNextLine - copying" + lineSize + " bytes from large buffer position "+dataOffset;
            System.arraycopy(largeBuffer, dataOffset, sendData.buffer, 0, lineSize);
            sendData.length = lineSize;
            sendData.offset = 0;
            sendData.crc = HexUtil.calculateCrc(sendData.buffer, lineSize);
            // Header layout: the line size as 16-bit little-endian, then 0x02 and the packet type,
            // then packetNumber and packetCount as 32-bit little-endian each.
            buffer[0] = (byte)lineSize;
            buffer[1] = (byte)(lineSize >> 8);
            buffer[2] = 0x02;
            buffer[3] = sendData.packetType;
            buffer[4] = (byte)packetNumber;
            buffer[5] = (byte)(packetNumber>>>8);
            buffer[6] = (byte)(packetNumber>>>16);
            buffer[7] =  (byte)(packetNumber>>>24);
            buffer[8] = (byte)packetCount;
            buffer[9] = (byte)(packetCount>>>8);
            buffer[10] = (byte)(packetCount>>>16);
            buffer[11] =  (byte)(packetCount>>>24);
            
            sendData.active = true;
            transferState = 3;
            // packetNumber is incremented before the write, so it already names the next chunk
            // when the ack arrives.
            packetNumber++;
            bleService.writeCharacteristic(GattAttributes.rxLengthCharacteristic, buffer);
        }
    }
    
    public byte[] getReceivedData()
    {
        // Copies recvData.length bytes, regardless of how many bytes actually arrived.
        byte[] val =new byte[recvData.length];
        System.arraycopy(recvData.buffer, 0, val, 0, recvData.length);
        return(val);
    }
    public byte[] getReceivedHeader(){
        // Returns a copy, so callers cannot alter recvData.header.
        byte[] key= recvData.header;
        byte[] val =new byte[key.length];
        System.arraycopy(key, 0, val, 0, key.length);
        return(val);
    }
    
    public void startTransferTyped(byte[] data, byte lengthTypeFlag, byte requestType)
    {
    	String msg="StartTransfer - DataToTransfer [" + HexUtil.toHex(data) + "]";
        msg="StartTransfer - DataToTransfer.length ["+data.length+"]";
        sendData.length = 0;
        msg="StartTransfer - m_SendData.m_Length " + sendData.length;
        transferState = 0;
   
        sendData.offset = 0;
        sendData.active = false;		
        sendData.packetType = requestType;	//subtype!    
        // Payloads longer than chunkSize skip the single-frame header; sendNextLine builds a
        // header for each chunk from largeBuffer instead.
        if (data.length > chunkSize)
        {
            // large data is sent in chunks
            transferState = 1;
            packetNumber = 1;
            // Ceiling division, so a partial final chunk counts as one more packet.
            packetCount = data.length / chunkSize;
            if (data.length % chunkSize != 0)
                packetCount += 1;

            largeBuffer = new byte[data.length];
            System.arraycopy(data, 0, largeBuffer, 0, data.length);
        }
        else
        {	
        	// Flag 0x01 selects a 4-byte header; any other flag gets a 20-byte header whose bytes
        	// 4 to 19 stay zero.
        	if(lengthTypeFlag==0x01){
        		// 4-byte header: length, flag, request type
        		sendData.header=new byte[4];
                sendData.header[0] = (byte)(data.length);
                sendData.header[1] = (byte)(data.length >> 8); //Len
                sendData.header[2] = lengthTypeFlag;
                sendData.header[3] = requestType;
        	}else{
        		// 20-byte zero-padded header
        		sendData.header = new byte[20];
        		Arrays.fill(sendData.header, (byte)0x00);
                sendData.header[0] = (byte)(data.length);
                sendData.header[1] = (byte)(data.length >> 8); //Len
                sendData.header[2] = lengthTypeFlag;
                sendData.header[3] = requestType;
        		
        	}
		msg="StartTransfer - m_SendData.m_LengthBytes set to [" + HexUtil.toHex(sendData.header) + "]";
        System.arraycopy(data, 0, sendData.buffer, 0, data.length);
        sendData.crc = HexUtil.calculateCrc(data, data.length);
        msg="StartTransfer - m_SendData.m_CRC set to "+sendData.crc;
        }

        sendNextLine();
    }
    
    public void startTransferDefault(byte[] data,  byte dataType)
    {
    	// Always uses the 4-byte header form.
    	startTransferTyped(data, (byte)0x01, dataType);
    	
    }

    public void startTransferWithHeader(byte[] items)
    {
    	String msg="StartTransfer - m_SendData.m_LengthBytes [" + HexUtil.toHex(sendData.header ) + "]";
        sendData.active = false;
        transferState = 0;
        sendData.header=items;
        // Length 0 makes the state 0 step take the length from the first two bytes of items and
        // write items as the header. packetCount 0 makes any state 2 step return at once.
        sendData.length = 0;
        sendData.offset = 0;
        packetNumber = 1;
        packetCount = 0;

        sendNextLine();
    }


   /**
    * On 0x03, sendData.index advances by 3 and offset rewinds; on 0x02, only offset rewinds. In
    * both cases active stays set, so the next continueSend resends the data from the start. Any
    * other code ends the frame and, when in state 2, immediately sends the next chunk header.
    */
   public void onAckNakReceived(byte[] buffer, int length)
   {
	   String msg="ACKNAK Received "+buffer[0];
       if (buffer[0] == 0x03)
       {
           sendData.index += 3;
           sendData.offset = 0;
       }
       else if (buffer[0] == 0x02)
       {
           sendData.offset = 0;
       }
       else
       {
    	   sendData.active = false;
           if (transferState == 2)
           		sendNextLine();
       }
   }
   
   // Little-endian unsigned 16-bit length
   private int bytesToLength(byte low,byte high){
	   // Java bytes are signed, so negative values are mapped to 128..255. For example, low 0x90
	   // (-112) and high 0x01 give 256 + 144 = 400.
	   int length=high;
	   if(length<0){
		   length=(length&0x7f)+0x80;
	   }
	   length=(length<<8)+((low<0) ? ((low&0x7F)+0x80):low);
	   return length;
   }
}
