package com.zaldevex.tech.scaffold.boot.log.config.logger;

/**
 * One enabled filter element. The ref names the bean of the target MessageFilter class.
 */
public class FilterConfig {

    private boolean enable;

    private String target;

    private String ref;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }
}
