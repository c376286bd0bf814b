// Stand-in for the Matisse library (not served by the registry): Glide-backed thumbnail loader type.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
