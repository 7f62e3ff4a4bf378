/*
 * A stand-in for the Triton server, for running the driver where no Triton server can be had.
 * It speaks the driver's wire protocol on loopback, one request a connection, and hands the
 * SQL on to an in-memory H2 database (Datasets).
 */
package triton.server;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import triton.jdbc.common.objects.CommandType;
import triton.jdbc.common.objects.Header;
import triton.jdbc.common.objects.MessageType;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.serializer.DefaultJavaSerializer;
import triton.jdbc.driver.TritonServerConnector;

public class TritonServer implements Closeable {

	private final Datasets m_datasets;
	private final ServerSocketChannel m_channel;
	private final Thread m_thread;

	/**
	 * Loads the script and serves on the port (0: a free one) until closed.
	 */
	public TritonServer(int port, String script, int block) throws IOException, SQLException {
		m_datasets = new Datasets(script, block);
		m_channel = ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		m_thread = new Thread(this::serve, "triton-server");
		m_thread.start();
	}

	public int getPort() throws IOException {
		return ((InetSocketAddress) m_channel.getLocalAddress()).getPort();
	}

	@Override
	public void close() throws IOException {
		m_channel.close();
		try {
			// the listening socket is let go only once the thread blocked in accept has left it
			m_thread.join();
			m_datasets.close();
		} catch (SQLException | InterruptedException e) {
			throw new IOException(e);
		}
	}

	private void serve() {
		while (m_channel.isOpen()) {
			try (SocketChannel client = m_channel.accept()) {
				answer(client);
			} catch (Exception e) {
				if (m_channel.isOpen())
					e.printStackTrace();
			}
		}
	}

	private void answer(SocketChannel client) throws IOException {
		TritonServerConnector reader = new TritonServerConnector();
		Header request = reader.readHeaderFrom(client);
		String param = new String(reader.readFrom(client, request.getPayloadLength(), false), StandardCharsets.UTF_8);
		Header response;
		if (CommandType.isCheckConnection(request.getCommandType())) {
			response = Header.dummy(request.getMessageID(), new byte[0]);
		} else {
			Result result = m_datasets.answer(request.getCommandType(), request.getMessageID(), request.getRepetition(), param);
			byte[] payload = DefaultJavaSerializer.getInstance().objectToBytes(result);
			if (result.isError()) {
				response = Header.error(request.getMessageID(), payload);
			} else {
				response = new Header(request.getCommandType(), MessageType.RESPONSE_SUCCESS, request.getMessageID(),
						request.getRepetition(), result.hasMoreRecord(), payload.length);
				response.setPayload(payload);
			}
		}
		ByteBuffer buf = response.get();
		while (buf.hasRemaining())
			client.write(buf);
	}

	/**
	 * Arguments: PORT SCRIPT BLOCK (rows a block); defaults 9500, stubs/datasets.sql, 1000.
	 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9500;
		String script = args.length > 1 ? args[1] : "stubs/datasets.sql";
		int block = args.length > 2 ? Integer.parseInt(args[2]) : 1000;
		TritonServer server = new TritonServer(port, script, block);
		System.out.println("Triton stand-in server listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort()
				+ " (" + script + ", " + block + " rows a block)");
	}

}
