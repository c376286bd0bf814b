// Stand-in for the Matisse library (not served by the registry): thumbnail loader type (the system picker draws its own).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
