/*
 * Reads ad settings from a string map and keeps them as fixed values. The constructor matches each
 * map key against three decoded names to fill the source, raw-config and position fields. It then
 * splits the raw config and sorts its entries by four decoded prefixes into the click, impression,
 * landing and close URLs. Each of those entries passes through stripPrefix and then normalizeUrl.
 * State is written only in the constructor, and the getters and toString just read it back.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdConfigParser2 {

    /**
     * sourceUrl, rawConfig and positionId come straight from the constructor's map. There are no
     * setters, so they never change after construction.
     */
    private String sourceUrl;
    
    private String rawConfig;
    
    /**
     * impressionUrl, clickUrl, landingUrl and closeUrl are derived from rawConfig. They stay null
     * when rawConfig is absent or has no entry with a matching prefix.
     */
    private String impressionUrl;
    
    private String clickUrl;
    
    private String landingUrl;
    
    private String closeUrl;
    
    private String positionId;
    
    public AdConfigParser2(Map<String, String> params, boolean removeSlash) {
        // With a null map every field stays null, so every getter returns null.
        if (params == null) {
            return;
        }
        
        Set<String> keys = params.keySet();
        // Map keys are unique, so each of the three fields is assigned at most once. A key that
        // matches none of the decoded names is ignored.
        for (String key : keys) {
            
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                sourceUrl = params.get(key);
                
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                rawConfig = params.get(key);
                
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                positionId = params.get(key);
            }
        }
        
        // Without a raw config there is nothing to split, so the four URL fields remain null.
        if (rawConfig == null) {
            return;
        }
        
        // entries of the raw config are separated by the 0x1F unit separator
        String[] configArray = rawConfig.split(StringDecoder.decode(new byte[] { 31 }, new byte[] {  }));
        // The prefixes are tested in order and the first match wins. If two entries share a
        // prefix, the later entry overwrites the earlier one's field.
        for (String config : configArray) {
            if (config.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                // The prefix is stripped first, so normalizeUrl sees only the value part of the
                // entry.
                clickUrl = normalizeUrl(stripPrefix(StringDecoder.decode(new byte[] {  }, new byte[] {  }), config), removeSlash);
                
            } else if (config.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                impressionUrl = normalizeUrl(stripPrefix(StringDecoder.decode(new byte[] {  }, new byte[] {  }), config), removeSlash);
                
            } else if (config.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                landingUrl = normalizeUrl(stripPrefix(StringDecoder.decode(new byte[] {  }, new byte[] {  }), config), removeSlash);
                
            } else if (config.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                
                closeUrl = normalizeUrl(stripPrefix(StringDecoder.decode(new byte[] {  }, new byte[] {  }), config), removeSlash);
            }
        }
    }

    /**
     * Returns everything after the first prefix.length() characters. It relies on the caller
     * having already checked startsWith. For example, a 4-character prefix on a 10-character entry
     * gives substring(4, 10), which is the last 6 characters.
     */
    private String stripPrefix(String prefix, String config) {
      long startTime = System.currentTimeMillis();
      String value = config.substring(prefix.length(), config.length());
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    /**
     * When the flag is false, or the url is null or empty, the url is returned exactly as given.
     * Otherwise a leading match and a trailing suffix may each be removed once.
     */
    private String normalizeUrl(String url, boolean removeSlash) {
      long startTime = System.currentTimeMillis();
      String result = url;
      if (removeSlash)
      {
        result = url;
        if (!TextUtils.isEmpty(url))
        {
          result = url;
          if (url.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
            // replaceFirst treats the decoded text as a regular expression and deletes only its
            // first match.
            result = url.replaceFirst(StringDecoder.decode(new byte[] {  }, new byte[] {  }), "");
          }
          if (result.endsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
            // This cuts exactly one character from the end, whatever the length of the decoded
            // suffix tested above.
            result = result.substring(0, result.length() - 1);
          }
        }
      }
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return result;
    }
    
    /**
     * Like the other getters, this returns the value fixed at construction, or null when the
     * constructor never set it.
     */
    public String getImpressionUrl() {
      long startTime = System.currentTimeMillis();
      String value = impressionUrl;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }

    public String getLandingUrl() {
      long startTime = System.currentTimeMillis();
      String value = landingUrl;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684557L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    /**
     * Returns the whole unsplit string, including entries that matched no prefix.
     */
    public String getRawConfig() {
      long startTime = System.currentTimeMillis();
      String value = rawConfig;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684557L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    public String getClickUrl() {
      long startTime = System.currentTimeMillis();
      String value = clickUrl;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684557L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    public String getSourceUrl() {
      long startTime = System.currentTimeMillis();
      String value = sourceUrl;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    public String getPositionId() {
      long startTime = System.currentTimeMillis();
      String value = positionId;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    public String getCloseUrl() {
      long startTime = System.currentTimeMillis();
      String value = closeUrl;
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684557L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
    
    @Override
    public String toString() {
      long startTime = System.currentTimeMillis();
      // Only landing, source, position and raw config are included. Null fields appear as the text
      // "null" through string concatenation.
      String value = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + landingUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + sourceUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + rawConfig + StringDecoder.decode(new byte[] {  }, new byte[] {  });
      long l = System.currentTimeMillis() - startTime;
      if (l > 1713753684556L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return value;
    }
}
