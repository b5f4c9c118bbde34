/*
 * Runs a local SOCKS5 listener that accepts clients without authentication and passes each CONNECT
 * request through one fixed upstream SOCKS5 proxy, logging in there with the stored username and
 * password when the upstream asks. start() must be called after construction to launch the accept
 * loop on the cached pool. Each accepted socket is negotiated by handle on its own pool thread,
 * which then copies bytes both ways with pipe. The volatile closed flag and the server socket are
 * shared by the accept loop and close().
 */
package dev.dsh.miuixbrowser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Socks5Relay {
   public static final int $stable = 8;
   @Deprecated
   public static final int CONNECT_MS = 10_000;
   @Deprecated
   public static final int HANDSHAKE_MS = 15_000;
   private static final Companion Companion = new Companion(null);
   /**
    * Canned client replies: version 5, then reply code 1 (general failure), 7 (command not
    * supported) or 8 (address type not supported), then a zeroed IPv4 address and port so the
    * reply has its full length.
    */
   private static final byte[] FAIL_GENERAL = new byte[]{5, 1, 0, 1, 0, 0, 0, 0, 0, 0};
   private static final byte[] FAIL_CMD = new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0};
   private static final byte[] FAIL_ATYP = new byte[]{5, 8, 0, 1, 0, 0, 0, 0, 0, 0};
   private final String upHost;
   private final int upPort;
   private final String user;
   private final String pass;
   private final ExecutorService pool;
   private final ServerSocket server;
   private volatile boolean closed;

   public Socks5Relay(String upHost, int upPort, String user, String pass) throws IOException {
      this.upHost = upHost;
      this.upPort = upPort;
      this.user = user;
      this.pass = pass;
      // Port 0 lets the system pick a free port, which getPort reads back; 64 is the requested
      // backlog of pending connections.
      this.server = new ServerSocket(0, 64, InetAddress.getByName(""));
      // worker threads are daemons so they never keep the process alive
      this.pool = Executors.newCachedThreadPool(runnable -> {
         Thread thread = new Thread(runnable, "mafari-socks5");
         thread.setDaemon(true);
         return thread;
      });
   }

   public final int getPort() {
      return this.server.getLocalPort();
   }

   public final void start() {
      this.pool.execute(() -> this.acceptLoop());
   }

   /**
    * Ends when accept() throws, which closing the server socket causes, or when the pool refuses a
    * task, as it does after shutdownNow; a refused client is closed before the loop returns.
    */
   private final void acceptLoop() {
      while(!this.closed) {
         Socket client;
         try {
            client = this.server.accept();
         } catch (IOException e) {
            return;
         }

         try {
            Executor executor = this.pool;
            executor.execute(() -> this.handle(client));
         } catch (Exception e) {
            this.closeQuietly(client);
            return;
         }
      }

   }

   private final void closeQuietly(Socket socket) {
      if (socket != null) {
         try {
            socket.close();
         } catch (Exception e) {
         }
      }

   }

   public final boolean isAlive() {
      return !this.closed && !this.server.isClosed();
   }

   /**
    * Closing the server socket unblocks accept() and so ends the accept loop; errors from that
    * close are swallowed, and shutdownNow then tries to stop running workers by interrupting them.
    */
   public final void close() {
      this.closed = true;

      try {
         this.server.close();
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      this.pool.shutdownNow();
   }

   /**
    * Sockets are closed in finally unless relaying was established, after which the two pipes own
    * them.
    */
   private final void handle(Socket client) {
      boolean established = false;
      // once the upstream reply has been passed to the client, no general failure is sent
      boolean replied = false;
      Socket upstream = null;

      try {
         client.setTcpNoDelay(true);
         // Handshake reads time out after 15 s so a silent peer frees its thread; the timeout is
         // cleared once relaying starts.
         client.setSoTimeout(HANDSHAKE_MS);
         DataInputStream cin = new DataInputStream(client.getInputStream());
         OutputStream cout = client.getOutputStream();
         if (cin.readUnsignedByte() != 5) {
            return;
         }

         // The offered methods are read only to consume them; the client is always answered with
         // method 0, no authentication.
         int nmethods = cin.readUnsignedByte();
         byte[] methods = new byte[nmethods];
         cin.readFully(methods);
         cout.write(new byte[]{5, 0});
         cout.flush();
         byte[] req = new byte[4];
         cin.readFully(req);
         if (req[0] != 5) {
            return;
         }

         // Bytes are signed, so address types above 127 turn negative and fall into readAddr's
         // null case.
         int cmd = req[1];
         int atyp = req[3];
         byte[] addr = this.readAddr(cin, atyp);
         if (addr != null) {
            byte[] portBytes = new byte[2];
            cin.readFully(portBytes);
            // The port was read first so the whole request is consumed; only command 1, CONNECT,
            // is relayed.
            if (cmd != 1) {
               cout.write(FAIL_CMD);
               cout.flush();
               return;
            }

            upstream = new Socket();
            upstream.setTcpNoDelay(true);
            upstream.connect(new InetSocketAddress(this.upHost, this.upPort), CONNECT_MS);
            upstream.setSoTimeout(HANDSHAKE_MS);
            DataInputStream uin = new DataInputStream(upstream.getInputStream());
            OutputStream uout = upstream.getOutputStream();
            // Offers the upstream two methods, 0 (none) and 2 (username/password).
            uout.write(new byte[]{5, 2, 0, 2});
            uout.flush();
            if (uin.readUnsignedByte() != 5) {
               throw new IOException("");
            }

            int method = uin.readUnsignedByte();
            // Any other choice, including 255 for no acceptable method, aborts with an IOException
            // that the catch turns into FAIL_GENERAL.
            switch (method) {
               case 0:
                  break;
               case 1:
               default:
                  throw new IOException("上游不接受可用的认证方式");
               case 2:
                  byte[] u = this.user.getBytes(Charsets.UTF_8);
                  byte[] p = this.pass.getBytes(Charsets.UTF_8);
                  // Each field is sent with a one-byte length, so neither may exceed 255 UTF-8
                  // bytes.
                  if (u.length > 255 || p.length > 255) {
                     throw new IOException("用户名或密码过长");
                  }

                  uout.write(new byte[]{1, (byte)u.length});
                  uout.write(u);
                  uout.write(new byte[]{(byte)p.length});
                  uout.write(p);
                  uout.flush();
                  // Skips the subnegotiation version byte; a nonzero status means the login
                  // failed.
                  uin.readUnsignedByte();
                  if (uin.readUnsignedByte() != 0) {
                     throw new IOException("上游认证失败");
                  }
            }

            // The client's request goes upstream byte for byte, with domain names still carrying
            // their length prefix.
            uout.write(req);
            uout.write(addr);
            uout.write(portBytes);
            uout.flush();
            byte[] repHead = new byte[4];
            uin.readFully(repHead);
            int repAtyp = repHead[3];
            byte[] repAddr = this.readAddr(uin, repAtyp);
            if (repAddr == null) {
               throw new IOException("上游回复异常");
            }

            byte[] repPort = new byte[2];
            uin.readFully(repPort);
            // The upstream reply is relayed verbatim, success or not; a nonzero reply code ends
            // the session, and finally closes both sockets.
            cout.write(repHead);
            cout.write(repAddr);
            cout.write(repPort);
            cout.flush();
            replied = true;
            if (repHead[1] != 0) {
               return;
            }

            client.setSoTimeout(0);
            upstream.setSoTimeout(0);
            established = true;
            // Counts the copy directions still running; whichever finishes second closes both
            // sockets, e.g. client EOF takes it from 2 to 1 and upstream EOF from 1 to 0.
            AtomicInteger remaining = new AtomicInteger(2);
            Socket upstreamSocket = upstream;
            // both sockets are closed once both directions have finished
            Function0<Unit> markClosed = () -> {
               if (remaining.decrementAndGet() == 0) {
                  this.closeQuietly(client);
                  this.closeQuietly(upstreamSocket);
               }

               return Unit.INSTANCE;
            };
            // Upstream-to-client copying runs on another pool thread while this thread copies
            // client-to-upstream; if the pool refuses the task, both sockets are closed here,
            // since finally no longer does.
            Executor executor = this.pool;
            try {
               executor.execute(() -> {
                  InputStream upstreamIn;
                  try {
                     upstreamIn = upstreamSocket.getInputStream();
                  } catch (IOException e) {
                     throw rethrow(e);
                  }
                  this.pipe(upstreamIn, client, markClosed);
               });
            } catch (Exception e) {
               this.closeQuietly(client);
               this.closeQuietly(upstreamSocket);
               return;
            }
            this.pipe(client.getInputStream(), upstreamSocket, markClosed);
            return;
         }

         cout.write(FAIL_ATYP);
         cout.flush();
      } catch (Exception e) {
         if (!replied) {
            try {
               client.getOutputStream().write(FAIL_GENERAL);
               client.getOutputStream().flush();
            } catch (Exception ignored) {
            }
         }
      } finally {
         if (!established) {
            this.closeQuietly(client);
            this.closeQuietly(upstream);
         }

      }

   }

   /**
    * Returns 4 bytes for type 1 (IPv4), 16 for type 4 (IPv6), a length byte plus the name for type
    * 3, and null for any other type. The domain array keeps its length byte, so a 4-byte name
    * gives 5 bytes that can be forwarded unchanged.
    */
   private final byte[] readAddr(DataInputStream in, int atyp) throws IOException {
      byte[] result;
      switch (atyp) {
         case 1:
            byte[] ipv4 = new byte[4];
            in.readFully(ipv4);
            result = ipv4;
            break;
         case 2:
         default:
            result = null;
            break;
         case 3:
            // length-prefixed domain name, prefix kept
            int len = in.readUnsignedByte();
            result = new byte[len + 1];
            result[0] = (byte)len;
            in.readFully(result, 1, len);
            break;
         case 4:
            byte[] ipv6 = new byte[16];
            in.readFully(ipv6);
            result = ipv6;
      }

      return result;
   }

   /**
    * Copies in chunks of up to 16 KiB, flushing each one. At end of stream it half-closes dst so
    * the peer sees EOF while the other direction continues. Errors end the copy silently, and
    * onFinished runs in every case so the shared counter is decremented.
    */
   private final void pipe(InputStream src, Socket dst, Function0<Unit> onFinished) {
      try {
         OutputStream out = dst.getOutputStream();
         byte[] buf = new byte[16384];

         while(true) {
            int n = src.read(buf);
            if (n < 0) {
               break;
            }

            out.write(buf, 0, n);
            out.flush();
         }

         try {
            dst.shutdownOutput();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      } catch (Exception e) {
      } finally {
         onFinished.invoke();
      }

   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Lets the IOException from getInputStream leave the pool's Runnable without being wrapped.
      throw (T) thrown;
   }

   private static final class Companion {
      private Companion() {
      }

      public final byte[] getFAIL_GENERAL() {
         return Socks5Relay.FAIL_GENERAL;
      }

      public final byte[] getFAIL_CMD() {
         return Socks5Relay.FAIL_CMD;
      }

      public final byte[] getFAIL_ATYP() {
         return Socks5Relay.FAIL_ATYP;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
