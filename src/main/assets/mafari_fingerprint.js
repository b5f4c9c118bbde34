(function (cfg) {
  'use strict';
  try {
    if (window.__mafariFp) return;
    // 没有内嵌配置（不支持文档起始脚本时）向 MafariFp 桥要："mask|seed|origin"
    if (!cfg && typeof MafariFp !== 'undefined') {
      var parts = String(MafariFp.fp() || '').split('|');
      if (parts.length === 3) cfg = { mask: +parts[0], seed: +parts[1], rules: [parts[2]], embedders: [] };
    }
    if (!cfg || !cfg.mask) return;

    function ruleMatches(rule, loc) {
      var m = /^(https?):\/\/(\*\.)?([^:\/]+)(?::(\d+))?$/.exec(rule);
      if (!m || loc.protocol !== m[1] + ':') return false;
      var port = loc.port || '';
      if ((m[4] || '') !== port) return false;
      var host = loc.hostname;
      return m[2] ? host.slice(-(m[3].length + 1)) === '.' + m[3] : host === m[3];
    }
    function anyMatches(list, loc) {
      for (var i = 0; i < (list || []).length; i++) if (ruleMatches(list[i], loc)) return true;
      return false;
    }
    if (!anyMatches(cfg.rules, location)) return;
    // 子框架：顶层来源已知时，须是本站规则或登记的嵌入方
    if (window !== window.top) {
      var ao = location.ancestorOrigins;
      if (ao && ao.length) {
        var top = new URL(ao[ao.length - 1]);
        if (!anyMatches(cfg.rules, top) && !anyMatches(cfg.embedders, top)) return;
      }
    }
    window.__mafariFp = 1;

    var seed = cfg.seed >>> 0;
    function rng(salt) {
      var a = (seed ^ salt) >>> 0;
      return function () {
        a = (a + 0x6D2B79F5) >>> 0;
        var t = a;
        t = Math.imul(t ^ (t >>> 15), t | 1);
        t ^= t + Math.imul(t ^ (t >>> 7), t | 61);
        return ((t ^ (t >>> 14)) >>> 0) / 4294967296;
      };
    }

    // 读取计数：攒一会儿经 MafariTrusted 报给浏览器（fp.stats）
    var reads = 0, timer = 0;
    function flush() {
      timer = 0;
      if (!reads) return;
      try {
        if (typeof MafariTrusted !== 'undefined') {
          MafariTrusted.postMessage(JSON.stringify({ type: 'fp.stats', count: reads }));
          reads = 0;
        }
      } catch (e) {}
    }
    function count() {
      reads++;
      if (!timer) timer = setTimeout(flush, 2000);
    }
    try { addEventListener('pagehide', flush); } catch (e) {}

    function wrap(proto, name, make) {
      if (!proto || typeof proto[name] !== 'function') return;
      var orig = proto[name];
      var fn = make(orig);
      try { Object.defineProperty(proto, name, { value: fn, writable: true, configurable: true }); } catch (e) {}
    }

    function noisePixels(data, salt) {
      var r = rng(salt);
      for (var i = 0; i < data.length; i += 4) {
        if (r() < 0.02) data[i] = data[i] ^ 1;
      }
    }

    if (cfg.mask & 1) {
      var C2D = window.CanvasRenderingContext2D && CanvasRenderingContext2D.prototype;
      var origGetImageData = C2D && C2D.getImageData;
      wrap(C2D, 'getImageData', function (orig) {
        return function () {
          var img = orig.apply(this, arguments);
          count();
          noisePixels(img.data, 0x1001);
          return img;
        };
      });
      function noisyCopy(canvas) {
        if (!canvas.width || !canvas.height) return canvas;
        var copy = document.createElement('canvas');
        copy.width = canvas.width; copy.height = canvas.height;
        var ctx = copy.getContext('2d');
        ctx.drawImage(canvas, 0, 0);
        var img = origGetImageData.call(ctx, 0, 0, copy.width, copy.height);
        noisePixels(img.data, 0x1001);
        ctx.putImageData(img, 0, 0);
        return copy;
      }
      var HC = window.HTMLCanvasElement && HTMLCanvasElement.prototype;
      ['toDataURL', 'toBlob'].forEach(function (name) {
        wrap(HC, name, function (orig) {
          return function () {
            count();
            var src = this;
            try { src = noisyCopy(this); } catch (e) {}
            return orig.apply(src, arguments);
          };
        });
      });
    }

    if (cfg.mask & 2) {
      [window.WebGLRenderingContext, window.WebGL2RenderingContext].forEach(function (G) {
        if (!G) return;
        wrap(G.prototype, 'getParameter', function (orig) {
          return function (p) {
            // UNMASKED_VENDOR_WEBGL / UNMASKED_RENDERER_WEBGL
            if (p === 0x9245) { count(); return 'Google Inc.'; }
            if (p === 0x9246) { count(); return 'ANGLE (Generic GPU)'; }
            return orig.apply(this, arguments);
          };
        });
        wrap(G.prototype, 'readPixels', function (orig) {
          return function () {
            var r = orig.apply(this, arguments);
            count();
            var px = arguments[6];
            if (px && px.length) noisePixels(px, 0x2002);
            return r;
          };
        });
      });
    }

    if (cfg.mask & 4) {
      var AB = window.AudioBuffer && AudioBuffer.prototype;
      var done = typeof WeakSet === 'function' ? new WeakSet() : null;
      wrap(AB, 'getChannelData', function (orig) {
        return function () {
          var data = orig.apply(this, arguments);
          count();
          if (done && !done.has(data)) {
            done.add(data);
            var r = rng(0x4004);
            for (var i = 0; i < data.length; i += 100) data[i] += (r() - 0.5) * 1e-7;
          }
          return data;
        };
      });
      var AN = window.AnalyserNode && AnalyserNode.prototype;
      wrap(AN, 'getFloatFrequencyData', function (orig) {
        return function (arr) {
          var res = orig.apply(this, arguments);
          count();
          var r = rng(0x4005);
          for (var i = 0; i < arr.length; i++) arr[i] += (r() - 0.5) * 1e-4;
          return res;
        };
      });
    }

    if (cfg.mask & 8) {
      var C2 = window.CanvasRenderingContext2D && CanvasRenderingContext2D.prototype;
      wrap(C2, 'measureText', function (orig) {
        return function (text) {
          var m = orig.apply(this, arguments);
          count();
          var r = rng(0x8008 ^ String(this.font).length ^ String(text).length);
          try { Object.defineProperty(m, 'width', { value: m.width * (1 + (r() - 0.5) * 0.002) }); } catch (e) {}
          return m;
        };
      });
    }
  } catch (e) {}
})(/*@MAFARI_FP_CFG@*/null);
