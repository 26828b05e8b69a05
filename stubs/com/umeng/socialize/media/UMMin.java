// Stand-in for Umeng share's WeChat mini-program card; outside WeChat it is shared as its web page.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
