// Stand-in for Umeng share's WeChat mini-program card; outside WeChat it is shared as its web page
// with the mini-program page path.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    private String path;

    public UMMin(String url) {
        super(url);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
    }
}
