/*
 * Opens a bundled asset behind a CheckedInputStream so that an Adler-32 sum builds up as the
 * caller reads. verifyChecksum compares that sum with an expected value and calls finish() on c.a
 * when they differ. Read the stream to its end before verifying, because the sum covers only the
 * bytes read so far.
 */
package com.garsanex.android.vegas.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

import org.cocos2d.g.c;

public final class ChecksumAssetStream {

    private String assetName;
    private InputStream stream;
    private Checksum checksum;
    
    public ChecksumAssetStream(String aName)
    {
        try
        {
            assetName = aName; 
            // If opening fails, the IOException is dropped and stream stays null, so getStream
            // returns null.
            InputStream is = c.a.getAssets().open(aName);
            checksum = new Adler32();
            stream = new CheckedInputStream(is, checksum);
            
        }
        catch (IOException e)
        {
            
        }
        
    }
    
    public InputStream getStream()
    {
        return stream;            
    }
    
    public void verifyChecksum(long aChecksum)
    {
        if (checksum.getValue() != aChecksum)
        {
            (c.a).finish();
        }
        
        
    }

    
}
