// Stand-in for com.huantansheng.easyphotos.engine.ImageEngine: the album's image loader (the stand-in album draws no thumbnails).
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
