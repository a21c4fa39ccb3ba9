// Stand-in for com.netease.nim.uikit.common.ui.recyclerview.entity.MultiItemEntity (NetEase NIM UIKit).
package com.netease.nim.uikit.common.ui.recyclerview.entity;

public interface MultiItemEntity {
    int getItemType();
}
