/*
 * Runs the client side of a request/response socket protocol with the server at m_host:m_port.
 * Each request method opens a new SocketChannel and writes a Header, plus a UTF-8 payload when the
 * request has one. It then reads one Header of Header.BYTESIZE bytes, reads exactly the payload
 * length that header announces, and closes the channel. m_socketChannel is overwritten by every
 * request, so getSocketChannel, close and isClosed act on whichever channel was opened last. Debug
 * tracing goes through the ILogger default methods.
 */
package triton.jdbc.driver;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.sql.SQLException;
import java.util.UUID;

import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.objects.CommandType;
import triton.jdbc.common.objects.Header;
import triton.jdbc.common.objects.MessageType;
import triton.jdbc.common.objects.UUIDs;
import triton.jdbc.common.utils.CommonUtils;
import triton.jdbc.logger.ILogger;

public class TritonServerConnector implements ILogger{
	private String m_host;
	private int m_port;
	/**
	 * Holds the channel most recently opened by any request method, or whatever setSocketChannel
	 * stored.
	 */
	private SocketChannel m_socketChannel;
	
	/**
	 * Leaves m_host null and m_port 0; only the two-argument constructor sets them.
	 */
	public TritonServerConnector(){
		
	}
	
	public TritonServerConnector(String host, int port){
		m_host = host;
		m_port = port;
	}
	
	/**
	 * Sends a CHECK_CONNECTION header with zero payload and returns once a full response header
	 * arrives; the header's contents are not inspected.
	 */
	public String prepareConnection() throws SQLException{
		onMethodCall(methodCallOf(this));
		
		try {
			UUID id = UUIDs.create(); 
			m_socketChannel = SocketChannel.open(new InetSocketAddress(m_host, m_port));
			Header requestHeader = new Header(CommandType.CHECK_CONNECTION, MessageType.REQUEST, id, 0, 0);
			m_socketChannel.write(requestHeader.toByteBuffer());
			// Reading the reply header is what confirms the server answered; if the server closes
			// the connection before Header.BYTESIZE bytes arrive, readFrom throws EOFException,
			// which the catch below turns into SERVER_NOT_CONNECTED.
			this.readHeaderFrom(m_socketChannel);
			m_socketChannel.close();
			onMethodReturn(methodCallOf(this), "Connected to Server " + m_host + ":" + m_port);
			return "Connected to Server " + m_host + ":" + m_port;
		} catch (IOException e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
			// The channel is null here when the first open failed, because the assignment never
			// happened.
			if (m_socketChannel != null)
				CommonUtils.close(m_socketChannel);
			throw TritonSQLException.SERVER_NOT_CONNECTED();
		} 
	}
	
	public SocketChannel getSocketChannel(){
		return m_socketChannel;
	}
	
	public void setSocketChannel(SocketChannel socketChannel){
		m_socketChannel = socketChannel;
	}
	
	/**
	 * Any exception from closing is logged and printed but not rethrown, so callers only ever see
	 * the declared IOException from the signature.
	 */
	public void close() throws IOException{
		onMethodCall(methodCallOf(this));
		onCheckValue(methodNameOf(this), "isOpen", String.valueOf(m_socketChannel != null && m_socketChannel.isOpen()));
		try {
			if (m_socketChannel != null && m_socketChannel.isOpen()) {
				m_socketChannel.close();
			}
		} catch (Exception e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * A null channel counts as closed, so a connector that has not opened any channel reports
	 * true.
	 */
	public boolean isClosed() throws IOException{
		onMethodCall(methodCallOf(this));
		onCheckValue(methodNameOf(this), "socketChannel", m_socketChannel == null ? "null" : "socketIsOpen=" + String.valueOf(m_socketChannel.isOpen()));
		onCheckValue(methodNameOf(this), "isClosed", String.valueOf(m_socketChannel == null || !m_socketChannel.isOpen()));
		try {
			return m_socketChannel == null || !m_socketChannel.isOpen();
		} catch (Exception e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
	 
	public byte[] requestInitialQuery(UUID id, String sql) throws IOException, ClassNotFoundException, SQLException {
		// socket open
		try {
			m_socketChannel = SocketChannel.open(new InetSocketAddress(m_host, m_port));
		} catch (IOException e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
			throw TritonSQLException.SERVER_NOT_CONNECTED();
		}
		// write header to Triton
		byte[] query = sql.getBytes("UTF-8");
		// Repetition is fixed at 0 here; requestFollowingQuery passes the caller's value instead.
		Header requestHeader = new Header(CommandType.QUERY, MessageType.REQUEST, id, 0, query.length);
		m_socketChannel.write(requestHeader.toByteBuffer());
		// write query content to Triton
		m_socketChannel.write(CommonUtils.toByteBuffer(query));
		// read header from Triton
		Header resHeader = this.readHeaderFrom(m_socketChannel);
		int len = 0;
		// A response payload length of zero or less means no content follows, so the channel is
		// closed and null is returned.
		if ((len = resHeader.getPayloadLength()) < 1) {
			this.m_socketChannel.close();
			return null;
		}
		// read result content from Triton
		byte[] response = this.readFrom(m_socketChannel, len, false);
		// close socket
		this.m_socketChannel.close();
		return response;
	}


	public byte[] requestFollowingQuery(UUID id, String sql, int repetition) throws SQLException, IOException, ClassNotFoundException {
		// socket open
		try {
			m_socketChannel = SocketChannel.open(new InetSocketAddress(m_host, m_port));
		} catch (IOException e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
			throw TritonSQLException.SERVER_NOT_CONNECTED();
		}
		// write header to Triton
		byte[] query = sql.getBytes("UTF-8");
		// Apart from the repetition value in the header, this method sends and reads exactly as
		// requestInitialQuery does.
		Header requestHeader = new Header(CommandType.QUERY, MessageType.REQUEST, id, repetition, query.length);
		m_socketChannel.write(requestHeader.toByteBuffer());
		// write query content to Triton
		m_socketChannel.write(CommonUtils.toByteBuffer(query));
		// read header from Triton
		Header responseHeader = this.readHeaderFrom(m_socketChannel);
		int length = 0;
		if ( (length = responseHeader.getPayloadLength()) < 1) {
			this.m_socketChannel.close();
			return null;
		}
		// read result content from Triton
		byte[] response = this.readFrom(m_socketChannel, length, false);
		// close socket
		this.m_socketChannel.close();
		return response;
	} 

	
	/**
	 * The command byte becomes the header's command type; an empty param sends a header announcing
	 * length 0 and no payload bytes.
	 */
	public byte[] requestCommand(UUID command_id, byte command, String param) throws IOException, ClassNotFoundException, SQLException {
		onMethodCall(methodCallOf(this));
		
		try {
			m_socketChannel = SocketChannel.open(new InetSocketAddress(m_host, m_port));
		} catch (IOException e) {
			onError(methodCallOf(this), e.getMessage());
			e.printStackTrace();
			throw TritonSQLException.SERVER_NOT_CONNECTED();
		}
		
		byte[] paramByte = param.getBytes("UTF-8");
		Header requestHeader = new Header(command, MessageType.REQUEST, command_id, 0, paramByte.length);
		m_socketChannel.write(requestHeader.toByteBuffer());
		
		if (paramByte.length>0) {
			m_socketChannel.write(CommonUtils.toByteBuffer(paramByte));
		}

		Header responseHeader = this.readHeaderFrom(m_socketChannel);
		int length = 0;
		if ( (length = responseHeader.getPayloadLength()) < 1) {
			this.m_socketChannel.close();
			return null;
		}
		byte[] response = this.readFrom(m_socketChannel, length, false);
		this.m_socketChannel.close();

		onMethodReturn(methodCallOf(this), "response byte:" + String.valueOf(response));
		return response;
	}
	
	/**
	 * Returns without contacting the server when the name is null or empty, and any exception from
	 * requestCommand is printed and swallowed; the response is ignored.
	 */
	public void closeDatasetQuietly(UUID command_id, String datasetName) {
		onMethodCall(methodCallOf(this));
		if (datasetName == null || datasetName.isEmpty()) {
			onMethodReturn(methodCallOf(this), "dataset name empty");
			return;
		}

		try {
			this.requestCommand(command_id, CommandType.DELETE_TEMP_DATASET, datasetName);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * Reads exactly Header.BYTESIZE bytes and leaves the channel open for the payload that
	 * follows.
	 */
	public Header readHeaderFrom(SocketChannel client) throws IOException {
		byte[] headerBytes = this.readFrom(client, Header.BYTESIZE, false);
		return new Header(headerBytes);
	}

	/**
	 * Reads length bytes from the channel into a new array, or throws EOFException
	 * if the channel ends first, closing the channel afterwards if close is set.
	 */
	public byte[] readFrom(SocketChannel channel, int length, boolean close) throws IOException {
		// The loop ends when the buffer is full or a read returns 0 or -1; for example, with
		// length 16, reads of 10 and then -1 leave total at 10 and produce "Read 10 of 16 bytes".
		ByteBuffer buf = ByteBuffer.allocateDirect(length);
		int total = 0, count = 0;
		try {
			while (total < length && (count = channel.read(buf)) > 0){
				total += count;
			}
			if (total < length)
				throw new EOFException("Read " + total + " of " + length + " bytes");
			// returns byte[]
			byte[] read = new byte[length];
			// clear moves the position back to 0; without it the position would equal length and
			// get would throw BufferUnderflowException.
			buf.clear();
			buf.get(read);
			return read;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Runs on both success and failure, so with close set the channel is closed even when
			// EOFException propagates.
			if (close) {
				CommonUtils.close(channel);
			}
		}
	}

	
}
