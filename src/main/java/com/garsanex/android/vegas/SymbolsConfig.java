/*
 * Loads the symbols asset once, through ChecksumAssetStream, f.a and verifyChecksum, into a map
 * shared through the static instance. getSymbol returns the entry for a name cast to HashMap, or
 * null when the name is absent.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.util.ChecksumAssetStream;

import java.util.HashMap;

import org.cocos2d.utils.f;

public final class SymbolsConfig {
    
    public static final SymbolsConfig instance = new SymbolsConfig();

    private HashMap symbols;
    
    public SymbolsConfig()
    {
        ChecksumAssetStream assetStream = new ChecksumAssetStream("configs/symbols.plist");
        HashMap map = f.a(assetStream.getStream());
        assetStream.verifyChecksum(409830108L);
        symbols = map;
    }
    
    public final HashMap getSymbol(String symbolName)
    {
        return (HashMap)symbols.get(symbolName);
    }    
}
