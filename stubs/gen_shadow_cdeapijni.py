#!/usr/bin/env python3
"""Generates stubs/shadows/com/kn/jni/ShadowCdeApiJNI.java, the Robolectric shadow that stands in for the
native CDE engine behind com.kn.jni.CdeApiJNI (the engine library is absent; this is NOT the engine).

Reads every native declaration of src/main/java/com/kn/jni/CdeApiJNI.java and writes one
@Implementation per native it can answer:
  - struct members (Struct_field_get/_set), new_X/delete_X, arrays, pointer cells and get_enum_X:
    generic storage in NativeHeap (stubs/shadows/com/kn/jni/NativeHeap.java);
  - everything else (engine calls KN_*, directors, callbacks registration): delegated to the static
    method of the same name and signature in CdeEngineStandIn.java, when that file declares one.
A native with neither stays unshadowed and, as the shadow is declared with
callNativeMethodsByDefault = true, fails with UnsatisfiedLinkError when called.

Usage (from the project root): python3 stubs/gen_shadow_cdeapijni.py
"""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JNI_DIR = os.path.join(ROOT, 'src/main/java/com/kn/jni')
OUT_DIR = os.path.join(ROOT, 'stubs/shadows/com/kn/jni')
STAND_IN = os.path.join(OUT_DIR, 'CdeEngineStandIn.java')


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)


def natives():
    src = strip_comments(open(os.path.join(JNI_DIR, 'CdeApiJNI.java')).read())
    out = []
    for ret, name, args in re.findall(
            r'(?:final\s+)?static\s+native\s+([\w\[\]]+)\s+(\w+)\s*\(([^)]*)\)\s*;', src):
        args = re.sub(r'\s+', ' ', args).strip()
        params = [tuple(p.strip().rsplit(' ', 1)) for p in args.split(',')] if args else []
        out.append((ret, name, params))
    return out


_proxy_cache = {}


def proxy_text(cls):
    if cls not in _proxy_cache:
        p = os.path.join(JNI_DIR, cls + '.java')
        _proxy_cache[cls] = strip_comments(open(p).read()) if os.path.exists(p) else ''
    return _proxy_cache[cls]


def wrapped_type(cls, native_name):
    """The Java type the proxy wraps a returned pointer in (new X(cPtr, ...)), or None."""
    text = proxy_text(cls)
    pos = text.find('CdeApiJNI.' + native_name + '(')
    if pos < 0:
        return None
    seg = text[pos:pos + 500]
    seg = re.split(r'\n\s*(?:public|protected|private)\s', seg)[0]
    m = re.search(r'new\s+(\w+)\s*\(', seg)
    return m.group(1) if m else None


def java_params(params):
    return ', '.join('%s %s' % (t, n) for t, n in params)


def stand_in_methods():
    """name -> parameter type lists of the static methods CdeEngineStandIn declares."""
    if not os.path.exists(STAND_IN):
        return {}
    src = strip_comments(open(STAND_IN).read())
    found = {}
    for name, args in re.findall(r'\bstatic\s+(?:synchronized\s+)?[\w\[\]]+\s+(\w+)\s*\(([^)]*)\)\s*\{', src):
        args = re.sub(r'\s+', ' ', args).strip()
        found.setdefault(name, []).append([re.sub(r'^final ', '', p.strip().rsplit(' ', 1)[0]) for p in args.split(',')] if args else [])
    return found


GETTERS = {'int': 'getInt', 'short': 'getShort', 'long': 'getLong', 'String': 'getString',
           'String[]': 'getStrings', 'byte': 'getByte', 'char': 'getChar', 'boolean': 'getBoolean',
           'float': 'getFloat', 'double': 'getDouble'}


def body_for(ret, name, params, delegates):
    ptypes = [t for t, _ in params]
    pn = [n for _, n in params]

    if name in delegates:
        if ptypes not in delegates[name]:
            sys.exit('CdeEngineStandIn.%s has parameters %s, the native has %s' % (name, delegates[name], ptypes))
        call = 'CdeEngineStandIn.%s(%s);' % (name, ', '.join(pn))
        return 'CdeEngineStandIn.enter();\n    ' + (call if ret == 'void' else 'return ' + call)

    if name == 'swig_module_init':
        return '// The stand-in keeps no module tables: nothing to register.'

    # struct members: Struct_field_get(long ptr, Struct self) / Struct_field_set(long ptr, Struct self, value...)
    m = re.match(r'(\w+)_(get|set)$', name)
    if m and params and params[0][0] == 'long':
        struct = next((t for t in ptypes[1:] if name.startswith(t + '_')), None)
        if struct:
            field = name[len(struct) + 1:-4]
            p0 = pn[0]
            if m.group(2) == 'get':
                if ret == 'long':
                    w = wrapped_type(struct, name)
                    if w and not w.startswith('SWIGTYPE') and os.path.exists(os.path.join(JNI_DIR, w + '.java')):
                        return 'return NativeHeap.getStruct(%s, "%s", "%s");' % (p0, field, w)
                return 'return NativeHeap.%s(%s, "%s");' % (GETTERS[ret], p0, field)
            vals = params[ptypes.index(struct) + 1:]
            if len(vals) == 2:
                return 'NativeHeap.setPointer(%s, "%s", %s, %s);' % (p0, field, vals[0][1], vals[1][1])
            return 'NativeHeap.set(%s, "%s", %s);' % (p0, field, vals[0][1])

    m = re.match(r'new_(\w+)$', name)
    if m and ret == 'long':
        if params == []:
            return 'return NativeHeap.alloc("%s", 1);' % m.group(1)
        if ptypes == ['int']:
            return 'return NativeHeap.alloc("%s", %s);' % (m.group(1), pn[0])
    if re.match(r'delete_\w+$', name) and ptypes == ['long']:
        return 'NativeHeap.free(%s);' % pn[0]
    if name == 'free' and ptypes == ['long']:
        return 'NativeHeap.free(%s);' % pn[0]
    if name.startswith('get_enum_') and ptypes == ['long']:
        return 'return NativeHeap.getInt(%s, NativeHeap.item(0));' % pn[0]

    # arrays (X_Array, X_Struct_Array, int_Array) and pointer cells (intp, unsigned_intp, unsigned_shortp)
    m = re.match(r'(\w+?)_(getitem|setitem|cast|frompointer|assign|value)$', name)
    if m:
        cls, op = m.group(1), m.group(2)
        contiguous = cls.endswith('_Struct_Array')
        if op in ('cast', 'frompointer'):
            return 'return %s;' % pn[0]
        if op == 'getitem':
            if ret == 'long':
                if contiguous:
                    elem = cls[:-len('_Struct_Array')]
                    return 'return NativeHeap.duplicate(NativeHeap.element(%s, %s), "%s");' % (pn[0], pn[2], elem)
                return 'return NativeHeap.getItemLong(%s, %s);' % (pn[0], pn[2])
            return 'return NativeHeap.%s(%s, NativeHeap.item(%s));' % (GETTERS[ret], pn[0], pn[2])
        if op == 'setitem':
            if len(params) == 5:
                if contiguous:
                    return 'NativeHeap.copy(%s, NativeHeap.element(%s, %s));' % (pn[3], pn[0], pn[2])
                return 'NativeHeap.setItemPointer(%s, %s, %s, %s);' % (pn[0], pn[2], pn[3], pn[4])
            return 'NativeHeap.setItem(%s, %s, %s);' % (pn[0], pn[2], pn[3])
        if op == 'assign':
            return 'NativeHeap.setItem(%s, 0, %s);' % (pn[0], pn[2])
        if op == 'value':
            return 'return NativeHeap.%s(%s, NativeHeap.item(0));' % (GETTERS[ret], pn[0])

    # Base-class bodies of the director callbacks (Callback/VendorCallback methods not overridden in
    # Java): the engine's base callbacks are empty, so these do nothing.
    if re.match(r'(Callback|VendorCallback)_\w+$', name) and len(params) >= 2 and ptypes[1] in ('Callback', 'VendorCallback'):
        if ret == 'void':
            return '// base callback: no action'
    return None


def main():
    delegates = stand_in_methods()
    decls = natives()
    lines = []
    skipped = []
    used = set()
    for ret, name, params in decls:
        body = body_for(ret, name, params, delegates)
        if body is None:
            skipped.append(name)
            continue
        used.add(name)
        lines.append('  @Implementation\n  protected static %s %s(%s) {\n    %s\n  }\n' % (ret, name, java_params(params), body))
    native_names = set(n for _, n, _ in decls)
    unknown = sorted(n for n in set(delegates) - used if re.match(r'(KN_|kn_|Callback_|VendorCallback_)', n) and n not in native_names and n != 'enter')
    header = '''// Stand-in for the native CDE engine (not the engine): GENERATED shadow of CdeApiJNI's natives.
package com.kn.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN, NOT THE ENGINE. Robolectric shadow of com.kn.jni.CdeApiJNI standing in for the native
 * CDE engine library, which is absent. GENERATED by stubs/gen_shadow_cdeapijni.py from the native
 * declarations of CdeApiJNI.java: do not edit, re-run the script.
 *
 * <p>Struct members, arrays and pointer cells are stored in {@link NativeHeap}; engine calls,
 * callback registration and director connection go to {@link CdeEngineStandIn}. A native left out
 * here (%d of %d) is not answered: callNativeMethodsByDefault makes its call fail with
 * UnsatisfiedLinkError instead of returning a silent default.
 */
@Implements(className = "com.kn.jni.CdeApiJNI", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowCdeApiJNI {

''' % (len(skipped), len(decls))
    with open(os.path.join(OUT_DIR, 'ShadowCdeApiJNI.java'), 'w') as f:
        f.write(header + '\n'.join(lines) + '}\n')
    print('%d natives shadowed, %d left unanswered' % (len(used), len(skipped)))
    if unknown:
        print('CdeEngineStandIn methods matching no native:', ' '.join(unknown))
    if '-v' in sys.argv:
        print('unanswered:', ' '.join(skipped))


if __name__ == '__main__':
    main()
