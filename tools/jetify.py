#!/usr/bin/env python3
"""Usage: tools/jetify.py <classes dir>   (run by tools/android-res.sh)

SmartRefreshLayout's AARs (io.github.scwang90 2.x) are compiled against the old support library and
rely on Jetifier. This rewrites, in the unzipped class files, the support-library class names they
use to their AndroidX names (constant-pool strings only; nothing else in a class changes).
"""
import os
import re
import struct
import sys

NAMES = {
    'android/support/annotation/ColorInt': 'androidx/annotation/ColorInt',
    'android/support/annotation/ColorRes': 'androidx/annotation/ColorRes',
    'android/support/annotation/DrawableRes': 'androidx/annotation/DrawableRes',
    'android/support/annotation/FloatRange': 'androidx/annotation/FloatRange',
    'android/support/annotation/IdRes': 'androidx/annotation/IdRes',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/annotation/RestrictTo': 'androidx/annotation/RestrictTo',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
TOKEN = re.compile(rb'android/support/[A-Za-z0-9_/]+')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(m):
    name = m.group(0).decode()
    return NAMES.get(name, name).encode()


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            new = TOKEN.sub(rename, text)
            changed |= new != text
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


def main(root):
    for folder, _, files in os.walk(root):
        for f in files:
            if not f.endswith('.class'):
                continue
            path = os.path.join(folder, f)
            with open(path, 'rb') as fh:
                data = fh.read()
            if b'android/support/' not in data:
                continue
            new = jetify(data)
            if new is not None:
                with open(path, 'wb') as fh:
                    fh.write(new)


if __name__ == '__main__':
    main(sys.argv[1])
