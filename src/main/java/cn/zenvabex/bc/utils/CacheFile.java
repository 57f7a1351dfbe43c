package cn.zenvabex.bc.utils;

/**
 * A cached server response read back from the ad folder.
 */
public class CacheFile {
    public String fileContent;

    public CacheFile(String fileContent) {
        this.fileContent = fileContent;
    }
}
